/*
 * Keys that StageManager.findStage matches against each stage's focus.
 */
package com.game.stage;

public enum StageFocus
{
	Player,
	Gun
}
