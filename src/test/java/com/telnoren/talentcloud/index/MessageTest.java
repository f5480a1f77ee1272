/*
 * Robolectric tests of messaging that starts from the home screen. They cover the message centre's
 * counts, the order-letter list and its read marks, the home ticker, the supplier chat list and a
 * conversation, and a chat started from a shop page. Most tests log in as the administrator
 * through IndexScreens and wait with LocalServer.await for asynchronous loads. They check the
 * screens and also the local server's letters and chatMessages records. Two tests cover the
 * logged-out case.
 */
package com.telnoren.talentcloud.index;

import static launcher.Screens.launch;
import static com.telnoren.talentcloud.index.IndexScreens.launchAsAdmin;
import static launcher.Screens.click;
import static launcher.Screens.started;
import static launcher.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.telnoren.talentcloud.home.MainActivity;
import com.telnoren.talentcloud.im.activity.ConversationActivity;
import com.telnoren.talentcloud.im.fragment.CoversationListNullFragment;
import com.telnoren.talentcloud.index.message.IMActivity;
import com.telnoren.talentcloud.index.message.MessageCenterActivity;
import com.telnoren.talentcloud.index.message.OrderMessageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Rule
    public LocalServer local = new LocalServer();

    /**
     * Works only when logged in. A logged-out click on viewMsg opens the login screen instead, and
     * the class check here fails.
     */
    private static Activity messageCentre(MainActivity main) {
        click(main.findViewById(R.id.viewMsg));
        Activity centre = started(main);
        assertEquals(MessageCenterActivity.class, centre.getClass());
        return centre;
    }

    @Test
    public void lettersAreCountedListedAndMarkedReadWhenOpened() {
        MainActivity main = launchAsAdmin();
        Activity centre = messageCentre(main);
        TextView orders = centre.findViewById(R.id.tvOrderCount);
        // The count view turns VISIBLE only after the count request answers, so its text is read
        // after that wait.
        LocalServer.await(() -> orders.getVisibility() == View.VISIBLE);
        assertEquals("1", orders.getText().toString());
        assertEquals("1", ((TextView) centre.findViewById(R.id.tvApproveCount)).getText().toString());

        click(centre, R.id.layoutOrder);
        Activity letters = started(centre);
        assertEquals(OrderMessageActivity.class, letters.getClass());
        RecyclerView list = letters.findViewById(R.id.recyclerView);
        // Two order letters are expected, newest first. The first shows its unread mark, and the
        // second's mark is INVISIBLE, which hides it but keeps its space in the row.
        LocalServer.await(() -> list.getChildCount() == 2);
        View newest = list.getChildAt(0);
        assertEquals("供应商已确认订单", ((TextView) newest.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.viewUnread).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.viewUnread).getVisibility());

        click(newest);
        // The row is fetched from the list again on each check instead of reusing newest, because
        // the list may rebind its row views after the read update.
        LocalServer.await(() -> list.getChildAt(0).findViewById(R.id.viewUnread).getVisibility() == View.INVISIBLE);
        assertEquals(1, local.server.find("letters", "id", 503).getIntValue("readedFlg"));
        // the letter also opens its order, a screen of the order part
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The only unread order letter is now read, so the order count in a new centre must become
        // GONE.
        Activity again = messageCentre(main);
        TextView none = again.findViewById(R.id.tvOrderCount);
        LocalServer.await(() -> none.getVisibility() == View.GONE);
    }

    @Test
    public void theHomeTickerShowsEachLetter() {
        MainActivity main = launchAsAdmin();
        // the home rebuilds its modules once logged in: the ticker is looked up each time
        LocalServer.await(() -> main.findViewById(R.id.view_bajie_hotspot_flipper) != null
                && texts(main.findViewById(R.id.view_bajie_hotspot_flipper)).size() == 3);
        // Index 2 is the third text found depth first under the flipper. It is expected to be the
        // order letter's title followed by two spaces.
        String last = texts(main.findViewById(R.id.view_bajie_hotspot_flipper)).get(2);
        assertTrue(last, last.startsWith("供应商已确认订单  "));
    }

    /** The texts under the view, shown or not. */
    private static java.util.List<String> texts(View view) {
        // Walks the tree depth first and collects text in child order whatever the visibility.
        // TextView subclasses such as buttons count too, and views that are neither TextView nor
        // ViewGroup add nothing.
        java.util.List<String> found = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void theMessageIconAsksForLoginWhenLoggedOut() {
        MainActivity main = launch();
        click(main.findViewById(R.id.viewMsg));
        assertEquals("LoginActivity", started(main).getClass().getSimpleName());
    }

    @Test
    public void theSuppliersChatShowsADotUntilOpenedAndTakesAReply() {
        MainActivity main = launchAsAdmin();
        View dot = main.findViewById(R.id.viewMsg).findViewById(R.id.tab_message_new);
        // The new-message dot under viewMsg appears once the unread chat is known, and it must be
        // GONE after the conversation opens.
        LocalServer.await(() -> dot.getVisibility() == View.VISIBLE);

        Activity centre = messageCentre(main);
        click(centre, R.id.layoutContact);
        Activity chats = started(centre);
        assertEquals(IMActivity.class, chats.getClass());
        View list = chats.getWindow().getDecorView();
        LocalServer.await(() -> withText(list, "鼎新设计") != null);
        // The row is taken as the grandparent of the name text, and the image preview and the
        // unread count 2 are searched only within it. Nesting the name deeper in the layout would
        // break this lookup.
        View row = (View) withText(list, "鼎新设计").getParent().getParent();
        assertNotNull(withText(row, "[图片]"));
        assertNotNull(withText(row, "2"));

        click(row);
        Activity conversation = started(chats);
        assertEquals(ConversationActivity.class, conversation.getClass());
        assertEquals(View.GONE, dot.getVisibility());
        View screen = conversation.getWindow().getDecorView();
        LocalServer.await(() -> withText(screen, "[图片]") != null);
        assertEquals("read", local.server.find("chatMessages", "id", 2).getString("status"));

        EditText input = conversation.findViewById(android.R.id.edit);
        input.setText("好的，我看一下");
        click(withText(screen, "发送"));
        // the input empties once the chat service holds the text, which then shows in a row
        LocalServer.await(() -> input.length() == 0 && withText(screen, "好的，我看一下") != null);
        // The reply is expected at id 3, with the logged-in user's chat id as sender and the
        // supplier's chat id as receiver.
        JSONObject sent = local.server.find("chatMessages", "id", 3);
        assertEquals("好的，我看一下", sent.getString("content"));
        assertEquals("tpimuser0000000010001", sent.getString("fromId"));
        assertEquals("tpimuser0000000020001", sent.getString("toId"));
    }

    @Test
    public void theChatListIsEmptyWithoutLogin() {
        MainActivity main = launch();
        // The contact list is opened by its ARouter path because, while logged out, the centre
        // cannot be reached. Without a login, rong_content holds the null-conversation fragment.
        ARouter.getInstance().build("/index/contactlist").navigation(main);
        Activity chats = started(main);
        assertTrue(((FragmentActivity) chats).getSupportFragmentManager()
                .findFragmentById(com.telnoren.talentcloud.im.R.id.rong_content) instanceof CoversationListNullFragment);
    }

    @Test
    public void consultingAShopOpensAChatWithItsSeat() {
        MainActivity main = launchAsAdmin();
        ARouter.getInstance().build("/index/shop").withString("shopId", "20001").navigation(main);
        Activity shop = started(main);
        LocalServer.await(() -> "鼎新设计工作室".equals(((TextView) shop.findViewById(R.id.tvName)).getText().toString()));
        click(shop, R.id.tvIm);
        // The shop starts the chat asynchronously, so the test waits until a started intent is
        // queued and then takes it. Its data URI carries targetId and title as query parameters.
        LocalServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tpimuser0000000020001", chat.getData().getQueryParameter("targetId"));
        assertEquals("鼎新设计工作室", chat.getData().getQueryParameter("title"));

        // The captured intent is used to build the conversation directly. The test then checks
        // that its top bar is a QMUITopBar showing the title parameter.
        Activity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertNotNull(withText(conversation.findViewById(com.telnoren.talentcloud.im.R.id.topbar), "鼎新设计工作室"));
        assertTrue(conversation.findViewById(com.telnoren.talentcloud.im.R.id.topbar) instanceof QMUITopBar);
    }
}
