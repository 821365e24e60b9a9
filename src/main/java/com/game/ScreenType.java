/*
 * Names the seven screens GameMain.setScreen builds fresh and hands input to.
 */
package com.game;

public enum ScreenType {LOADING, MENU, GAME, BUYMENU, DELETE, HELPMENU,HELPGAME}
