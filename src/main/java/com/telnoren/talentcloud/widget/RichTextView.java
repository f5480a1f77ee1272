/*
 * Turns marked-up text into clickable spans for links, phone numbers and labelled URLs.
 * setRichText turns the <tel> and <url> tags into plain letter markers before Html.fromHtml, so
 * they survive as text. showText then scans the displayed text, swaps each marker pair for its
 * inner text and attaches a click span. The flag setters must run before setRichText, and showText
 * must run after it. The LinkMovementMethod set in every constructor is what passes taps to the
 * spans.
 */
package com.telnoren.talentcloud.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnoren.talentcloud.utils.QrRule;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 这里主要完成对RichText(混合文本)的解析,支持TextView自带的URLSpan解析,对ClickableSpan解析
 */
public class RichTextView extends AppCompatTextView {
	/**
	 * All flags start false and nothing in this class sets them back, so a flag set once stays on
	 * for later calls; IS_TASKID has no setter here.
	 */
	private boolean IS_ALABEL = false, IS_TEL_PHONE = false, IS_URL = false, IS_TASKID = false, IS_URL_LABEL = false ;

	public RichTextView(Context context) {
		super(context);
		setMovementMethod(LinkMovementMethod.getInstance());
	}

	public RichTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setMovementMethod(LinkMovementMethod.getInstance());
	}

	public RichTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setMovementMethod(LinkMovementMethod.getInstance());
	}


	public void setALebal(){
		IS_ALABEL = true ;
	}

	public void setTelPhone(){
		IS_TEL_PHONE = true ;
	}

	public void setTurnUrl(){
		IS_URL = true ;
	}

	public void setTurnUrlLabel(){
		IS_URL_LABEL = true ;
	}

	/**
	 * Does nothing when no flag is set or the current text is not Spannable.
	 */
	public void showText() {
		if(IS_ALABEL||IS_URL||IS_TEL_PHONE||IS_URL_LABEL||IS_TASKID) {
			CharSequence text = getText();

			if (text instanceof Spannable) {
				int end = text.length();
				// sp keeps the original spans and positions for reading while style is edited,
				// since style's replace calls shift the text.
				Spannable sp = (Spannable) getText();
				SpannableStringBuilder style = new SpannableStringBuilder(text);
				// Dropping the copied spans leaves only the click spans added below, so no span
				// from Html.fromHtml also reacts to a tap.
				style.clearSpans();// should clear old spans

				if(IS_ALABEL) {
					// This runs before any marker replacement, so the positions read from sp still
					// match style.
					URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
					for (URLSpan urlSpan : urlSpans) {

						HrefClickableSpan myURLSpan = new HrefClickableSpan(getContext(), urlSpan.getURL());

						style.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}



				if(IS_TEL_PHONE)
				{

					// The lazy .*? matches each marker pair on its own: "call AtelB123A/telB"
					// gives phone "123".
					String phoneRegex = "AtelB.*?A/telB";
					Pattern phonePattern = Pattern.compile(phoneRegex);
					Matcher phoneMatcher = phonePattern.matcher(text);
					while(phoneMatcher.find()) {
						String phone=phoneMatcher.group().replaceAll("AtelB|A/telB","");
						// The match comes from the original text, but the position is found in
						// style, where earlier pairs are already replaced; the first remaining
						// copy of this marked group is this match.
						int phoneStart = style.toString().indexOf(phoneMatcher.group());
						style.replace(
								phoneStart,
								phoneStart
										+ phoneMatcher.group().length(), phone);

						PhoneClickableSpan phoneSpan=new PhoneClickableSpan(getContext(),phone);
						style.setSpan(phoneSpan,phoneStart,
								phoneStart + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}

				if(IS_URL)
				{
					//http协议
					String urlRegex="((http|https|ftp)://[\\w\\.\\-/:]+)|(www.[\\w\\.\\-/:]+)";
					Pattern p = Pattern.compile(urlRegex, Pattern.CASE_INSENSITIVE);
					Matcher m = p.matcher(text);
					int urlFrom = 0;

					while (m.find()) {
						String url=m.group();
						int urlStart = style.toString().indexOf(url, urlFrom);
						urlFrom = urlStart + url.length();
						UrlClickableSpan urlSpan =new UrlClickableSpan(getContext(),url);
						style.setSpan(urlSpan,urlStart, urlFrom, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					}
				}
				if(IS_TASKID) {

				}
				if(IS_URL_LABEL){
					String regex = "Aurl.*?A/urlB";
					Pattern pattern = Pattern.compile(regex);
					Matcher matcher = pattern.matcher(text);

					while (matcher.find()) {
						// For "Aurl href=\"x\">GoA/urlB", stripping the markers leaves "
						// href=\"x\">GoA", so the label is "Go" and the url is "x".
						String urlLabel=matcher.group().replaceAll("Aurl|/urlB","");

						// 标题以结尾标记剩下的 "A" 为界
						String label=urlLabel.substring(urlLabel.indexOf(">")+1,urlLabel.lastIndexOf("A"));
						String url=urlLabel.substring(urlLabel.indexOf("\"")+1,urlLabel.lastIndexOf("\""));
						// As with phones, the marked group is located in the already edited style
						// and replaced there by its label only.
						int labelStart = style.toString().indexOf(matcher.group());
						style.replace(
								labelStart,
								labelStart
										+ matcher.group().length(), label);

						UrlLabelClickableSpan urlLabelSpan=new UrlLabelClickableSpan(getContext(),url);
						style.setSpan(urlLabelSpan,labelStart,
								labelStart + label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					}
				}
				setText(style);
			}
		}
	}

	/**
	 * Set flags before calling this so their tags are turned into markers; call showText
	 * afterwards to make them clickable.
	 */
	public void setRichText(String richText){
		if(IS_ALABEL) {

		}
		if(IS_TASKID) {
			
		}
		if(IS_URL_LABEL){
			richText=richText.replaceAll("<url","Aurl").replaceAll("</url>","A/urlB");
		}
		if(IS_TEL_PHONE)
		{
			// "<tel>123</tel>" becomes "AtelB123A/telB", which the phone pattern in showText
			// matches.
			richText=richText.replaceAll("<tel>","AtelB").replaceAll("</tel>","A/telB");
		}
		if(IS_URL){

		}
		setText(Html.fromHtml(richText));
	}

    /**
     * 完成对TEL的监听支持
     */
	static class PhoneClickableSpan extends ClickableSpan {

        private Context context;
        private String phone;

        public PhoneClickableSpan(Context context, String phone){
            this.context = context;
            this.phone = phone;
        }


        /**
         * ACTION_DIAL opens the dialer with the number filled in without placing the call; any
         * exception from startActivity is ignored.
         */
        @Override
        public void onClick(View widget) {
            try {
                Uri uri = Uri.parse("tel:" + this.phone);
                Intent intent = new Intent(Intent.ACTION_DIAL,uri);
                context.startActivity(intent);
            } catch (Exception e) {
            }
        }

    }

    /**
     * 完成对URL的监听支持
     */
    static class UrlClickableSpan extends ClickableSpan {

        private Context context;
        private String url;

        public UrlClickableSpan(Context context, String url){
            this.context = context;
			this.url=url;
        }

        @Override
        public void onClick(View widget) {
            try {
				// URLs that QrRule accepts open in the in-app web route with the url as an extra;
				// all others go to the system viewer.
				if(QrRule.isInsideUrl(url))
				{
                    ARouter.getInstance().build("/base_web/brigeweb").withString("url", url).navigation();
				}else {
                    Uri uri = Uri.parse(url.regionMatches(true, 0, "www", 0, 3) ? "http://" + url : url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            } catch (Exception e) {

            }

       	}
    }


	/**
	 * 完成对URL的监听支持
	 */
	static class UrlLabelClickableSpan extends ClickableSpan {

		private Context context;
		private String url;

		public UrlLabelClickableSpan(Context context, String url){
			this.context = context;
			this.url=url;
		}


		@Override
		public void onClick(View widget) {
			try {
					// The url taken from the label's quotes is used as is, with no scheme added.
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					context.startActivity(intent);
			} catch (Exception e) {
			}

		}
	}

	/**
	 * Opens the href of an anchor tag from Html.fromHtml with ACTION_VIEW; failures are ignored.
	 */
	static class HrefClickableSpan extends ClickableSpan {

		private Context context;
		private String mUrl;

		public HrefClickableSpan(Context context, String url){
			this.context = context;
			this.mUrl=url;
		}

		@Override
		public void onClick(View widget) {
			try {
				Uri uri = Uri.parse(mUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);
			} catch (Exception e) {

			}

		}
	}

}
