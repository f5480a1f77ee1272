/*
 * Stand-in for UETool (me.ele.uetool), a debug overlay, which is not served:
 * its menu is not drawn here, so showing and dismissing it do nothing.
 */
package me.ele.uetool;

public class UETool {

    public static void showUETMenu() {
    }

    public static void dismissUETMenu() {
    }
}
