package com.telnoren.talentcloud.hovermenu.event;

/**
 * 隐藏悬浮菜单内容的事件
 */
public class HideEvent {
}
