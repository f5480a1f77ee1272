/*
 * A LinearLayout widget that streams one audio URL through a MediaPlayer, with a play/pause
 * button, a loading spinner, elapsed and total time labels and a seek bar. Callers must call
 * buildView before anything else, since it registers the view on HermesEventBus and assigns the
 * lateinit child views, and should call setAudioUrl before the first tap. The play button's tag,
 * "stop" or "play", holds the playback state that onClick reads. The first tap builds a player
 * through Schedulers and prepares it asynchronously; onPrepared then starts playback and the
 * runUpdate loop. Completion, errors, AudioFinishEvent and detaching all release the player and
 * null mPlayer, so the next tap builds a new one.
 */
package com.telnoren.talentcloud.index.shop.view

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import com.tianpeng.client.tina.utils.Schedulers
import com.telnoren.talentcloud.event.AudioFinishEvent
import com.telnoren.talentcloud.index.R
import com.telnoren.toolkit.ZbjToast

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xiaofei.library.hermeseventbus.HermesEventBus

class AudioPlayView : LinearLayout, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    lateinit var mLineTop: View
    lateinit var mPlayButton: ImageView
    lateinit var mProgressBar: ProgressBar
    lateinit var mPlayTime: TextView
    lateinit var mPlayAllTime: TextView
    lateinit var mSeekBar: SeekBar
    lateinit var mLineBottom: View
    /**
     * Null whenever no player exists; runUpdate, startPlay and the release paths all branch on
     * this.
     */
    var mPlayer: MediaPlayer? = null
    private var mPlayUrl: String? = null

    private var mPi: String? = null
    private var mEc: String? = null
    private var mEn: String? = null

    var playErrorListener: MediaPlayer.OnErrorListener = object : MediaPlayer.OnErrorListener {
        // Returning true keeps MediaPlayer from calling the completion listener, which reads the
        // duration and calls stop; this listener resets the view and releases the player itself.
        override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
            mp.reset()
            mp.release()
            // Clearing the field stops runUpdate from reposting itself and makes the next tap
            // create a fresh player.
            mPlayer = null
            resetAfterError()
            return true
        }
    }
    /**
     * Called once prepareAsync finishes; it re-enables the button that startPlay disabled and sets
     * the seek bar max to the duration in milliseconds, so progress, seekTo and currentPosition
     * share one unit.
     */
    var playPreparedListener: MediaPlayer.OnPreparedListener = object : MediaPlayer.OnPreparedListener {
        override fun onPrepared(it: MediaPlayer) {
            mProgressBar.visibility = View.GONE
            mPlayTime.visibility = View.VISIBLE
            mPlayButton.isEnabled = true
            mPlayButton.tag = "play"
            mPlayButton.setImageResource(R.mipmap.bundle_index_example_audio_start_button)
            mPlayer!!.start()
            mSeekBar.max = mPlayer!!.duration
            mPlayAllTime.text = getTimeFromInt(mPlayer!!.duration)
            handlerUpdate.post(runUpdate)
        }

    }

    var playCompletionListener: MediaPlayer.OnCompletionListener = object : MediaPlayer.OnCompletionListener {
        override fun onCompletion(it: MediaPlayer) {
            if (mPlayer != null) {
                // Must run before release, because reductionMedia reads mPlayer!!.duration for the
                // total time label.
                reductionMedia()
                mPlayer!!.stop()
                mPlayer!!.reset()
                mPlayer!!.release()
                mPlayer = null
            }
        }

    }
    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    }

    fun buildView(isShowLine: Boolean) {
        HermesEventBus.getDefault().register(this)
        initView(isShowLine)
    }

    fun onClickValue(Pi: String, En: String, Ec: String) {
        mPi = Pi
        mEc = Ec
        mEn = En
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, so
     * posted runnables run there.
     */
    internal var handlerUpdate: Handler = Handler()
    /**
     * Reposts itself every 100 ms while a player exists; once mPlayer is null, or currentPosition
     * throws IllegalStateException, it does not repost and the loop ends.
     */
    internal var runUpdate: Runnable = object : Runnable {
        override fun run() {
            try {
                if (mPlayer != null) {
                    val time = mPlayer!!.currentPosition
                    mPlayTime!!.text = getTimeFromInt(time)
                    mSeekBar!!.progress = time

                    handlerUpdate.postDelayed(this, 100)
                }
            } catch (e: IllegalStateException) {
            }

        }
    }

    private fun initView(isShowLine: Boolean) {
        LayoutInflater.from(context).inflate(R.layout.bundle_index_audio_play_view_layout, this, true)
        mLineTop = findViewById(R.id.line_top)
        mPlayButton = findViewById(R.id.example_audio_buttton) as ImageView
        mProgressBar = findViewById(R.id.progress_loading) as ProgressBar
        // "stop" means nothing is playing, so the first tap goes to startPlay.
        mPlayButton.tag = "stop"
        mPlayTime = findViewById(R.id.example_audio_play_time_view) as TextView
        mPlayAllTime = findViewById(R.id.example_audio_play_all_time_view) as TextView
        mSeekBar = findViewById(R.id.example_audio_bar) as SeekBar
        mSeekBar.isEnabled = false
        mLineBottom = findViewById(R.id.line_bottom)
        // With isShowLine the top line stays INVISIBLE and keeps its space; otherwise both lines
        // are GONE and take none.
        if (isShowLine) {
            mLineTop.visibility = View.INVISIBLE
            mLineBottom.visibility = View.VISIBLE
        } else {
            mLineTop.visibility = View.GONE
            mLineBottom.visibility = View.GONE
        }
        mPlayButton.setOnClickListener(this)
        mSeekBar.setOnSeekBarChangeListener(this)
    }

    /**
     * Formats milliseconds as minutes and seconds, padding minutes under 10: 125000 gives mm=2,
     * ss=5, "02:05"; 754000 gives "12:34"; zero or negative gives "0:00".
     */
    fun getTimeFromInt(time: Int): String {
        if (time <= 0) {
            return "0:00"
        }

        val mm = time / 1000 / 60
        val ss = (time - mm * 1000 * 60) / 1000
        var shortTime = ""
        shortTime = if (mm >= 10) {
            mm.toString() + ""
        } else {
            "0" + mm
        }
        if (ss.toString().length == 1) {
            shortTime += ":0$ss"
        } else {
            shortTime += ":$ss"
        }

        return shortTime
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.example_audio_buttton -> {
                // Posted only before this view creates a player, since every registered
                // AudioPlayView, this one included, gets this event and releases its player, so
                // only one view keeps playing.
                if (mPlayer == null) {
                    HermesEventBus.getDefault().post(AudioFinishEvent())
                }
                // A "play" tag means audio is running, so the tap pauses instead.
                if ("stop" == mPlayButton.tag) {
                    //播放开始
                    startPlay()
                } else {
                    //播放停止
                    stopPlay()
                }
            }

        }
    }

    /**
     * Without a player, it shows the spinner and disables the button until onPrepared; with one,
     * it resumes the paused player at its current position.
     */
    private fun startPlay() {
        try {
            if (mPlayer == null) {
                mProgressBar.visibility = View.VISIBLE
                mPlayTime.visibility = View.GONE
                mPlayButton.isEnabled = false
                initMediaPlay()
            } else {
                mPlayButton.tag = "play"
                mPlayButton.setImageResource(R.mipmap.bundle_index_example_audio_start_button)
                mPlayer!!.start()
            }
            mSeekBar.isEnabled = true
        } catch (e: Exception) {

        }

    }

    private fun initMediaPlay() {

        // Player creation is handed to Schedulers.subscribeOn(1001); the listeners set here drive
        // every later UI change.
        Schedulers.subscribeOn(1001).run(object : Schedulers.SNullRunnable() {
            @Throws(Exception::class)
            override fun callable() {
                // Checked again inside the callable so a player created in the meantime is not
                // replaced.
                if (mPlayer == null) {
                    mPlayer = MediaPlayer()
                    mPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    mPlayer!!.setOnPreparedListener(playPreparedListener)
                    mPlayer!!.setOnCompletionListener(playCompletionListener)
                    mPlayer!!.setOnErrorListener(playErrorListener)
                    try {
                        mPlayer!!.setDataSource(mPlayUrl)
                        mPlayer!!.prepareAsync()
                    } catch (e: Exception) {
                        mPlayer!!.release()
                        mPlayer = null
                        // Posted through handlerUpdate so the view updates and toast run on the
                        // handler's looper rather than inside the callable.
                        handlerUpdate.post { resetAfterError() }
                    }
                }

            }
        })


    }

    /**
     * Returns the controls to the initial stopped state and shows a toast reporting a file error.
     */
    private fun resetAfterError() {
        mProgressBar.visibility = View.GONE
        mPlayTime.visibility = View.VISIBLE
        mPlayButton.isEnabled = true
        mPlayButton.tag = "stop"
        mPlayButton.setImageResource(R.mipmap.bundle_index_example_audio_stop_button)
        mSeekBar.isEnabled = false
        ZbjToast.show(context, "文件异常")
    }

    /**
     * Pauses rather than stops, so the player keeps its position and a later startPlay can resume
     * with start().
     */
    private fun stopPlay() {
        try {
            mPlayButton.tag = "stop"
            mPlayButton.setImageResource(R.mipmap.bundle_index_example_audio_stop_button)
            mSeekBar.isEnabled = false
            if (mPlayer != null) {
                mPlayer!!.pause()
            }
        } catch (e: IllegalStateException) {
        }

    }

    /**
     * Needs a non-null mPlayer; the completion listener calls it before releasing the player.
     */
    fun reductionMedia() {
        mPlayButton.tag = "stop"
        mPlayButton.setImageResource(R.mipmap.bundle_index_example_audio_stop_button)
        mPlayTime.text = "0:00"
        mSeekBar.progress = 0
        mPlayAllTime.text = getTimeFromInt(mPlayer!!.duration)
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set by runUpdate arrives with fromUser false, so only user drags trigger seekTo
        // and no feedback loop forms.
        if (fromUser && mPlayer != null) {
            mPlayer!!.seekTo(progress)
            mPlayTime!!.text = getTimeFromInt(progress)
        }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    /**
     * The null check makes repeated calls harmless; stop is called only while playing, then reset
     * and release free the player.
     */
    fun destory() {
        if (mPlayer != null) {
            if (mPlayer!!.isPlaying) {
                mPlayer!!.stop()
            }
            mPlayer!!.reset()
            mPlayer!!.release()
            mSeekBar.isEnabled = false
            mPlayer = null
        }


    }

    /**
     * Read only when the next player is created, so a new URL takes effect after the current
     * player is released.
     */
    fun setAudioUrl(uri: String) {
        mPlayUrl = uri
    }

    /**
     * Delivered on the main thread; an icon reset followed by destory leaves this view with no
     * player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(obj: AudioFinishEvent) {
        mPlayButton.setImageResource(R.mipmap.bundle_index_example_audio_stop_button)
        destory()
    }


    /**
     * Unregistering first means a detached view gets no more AudioFinishEvents, and destory frees
     * its player.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        HermesEventBus.getDefault().unregister(this)
        destory()
    }
}
