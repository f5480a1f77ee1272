package launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.telnoren.hover.Content;
import com.telnoren.talentcloud.hovermenu.event.HideEvent;

import org.greenrobot.eventbus.Subscribe;

import xiaofei.library.hermeseventbus.HermesEventBus;

/**
 * The host's part of the floating debug menu, whose library is not in the tree: it shows one of the
 * menu's panels (hovermenu/introduction/NAMEContent) over the screen in a plain dialog, full screen
 * when the panel asks so, tells the panel when it shows and hides, and hides it on a HideEvent.
 */
public class HoverMenu extends Dialog {

    /** Creates the panel NAME on the screen and shows it, as the menu does. */
    static void show(Activity screen, String name) {
        Content content;
        try {
            content = (Content) Class.forName("com.telnoren.talentcloud.hovermenu.introduction." + name + "Content")
                    .getConstructor(Context.class).newInstance(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no panel " + name + " (SwitchEnvironment, RequestLog, ClickLog, Break)");
        }
        new HoverMenu(screen, content).show();
        content.onShown();
    }

    private HoverMenu(Activity screen, Content content) {
        super(screen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(content.getView());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                content.isFullscreen() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        HermesEventBus.getDefault().register(this);
        setOnDismissListener(dialog -> {
            HermesEventBus.getDefault().unregister(this);
            content.onHidden();
        });
    }

    @Subscribe
    public void onHide(HideEvent event) {
        dismiss();
    }
}
