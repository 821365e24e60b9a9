/*
 * Shows an icon beside a text label in one of two modes. The first constructor counts the label up
 * to a value over time; the second adds a GrowBar that fills to value out of maximum. target marks
 * the mode, -1 for counting or left at 0 for the bar, and both act() and refresh() branch on it.
 */
package com.game.level;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

public final class CountLabel extends Group
{
	private int displayValue;
	private float timer, target;
	private int targetValue;
	private String prefix;
	private Label label;
	private Image image;
	
	private GrowBar bar;
	
	public CountLabel(Sprite img, String name, int value, LabelStyle labelStyle)
	{
		target = -1;
		targetValue = value;
		prefix = name;
		
		label = new Label(name + "0", labelStyle);
		image = new Image(img);
		
		// Shrinks the icon by 10% per step until it is at most 1.1 times the label's height. A
		// 100-high icon beside a 40-high label takes eight steps and ends near 43.
		while(image.getHeight() > label.getHeight() * 1.1f)
		{
			image.setHeight(image.getHeight() * 0.9f);
			image.setWidth(image.getWidth() * 0.9f);
		}
		
		label.setPosition(image.getWidth() * 1.3f, image.getHeight() / 2 - label.getHeight() / 2);
		
		addActor(image);
		addActor(label);
	}
	
	public CountLabel(Sprite img, String name, float maximum, float value, LabelStyle labelStyle, LevelEndScreen screen)
	{
		prefix = name;
		
		label = new Label(name + " ", labelStyle);
		image = new Image(img);
		
		while(image.getHeight() > label.getHeight() * 1.1f)
		{
			image.setHeight(image.getHeight() * 0.9f);
			image.setWidth(image.getWidth() * 0.9f);
		}
		
		label.setPosition(image.getWidth() * 1.3f, image.getHeight() / 2 - label.getHeight() / 2);
		
		bar = new GrowBar(maximum, value, 0.5f);
		bar.setPosition(label.getX() + label.getWidth(), label.getY() + label.getHeight() / 2 - bar.barBack.getHeight() * 0.8f);
		
		addActor(image);
		addActor(label);
		addActor(bar);
	}
	
	/**
	 * Skips the animation. Counting mode jumps to the final value, which shows on the next tick.
	 * Bar mode marks the bar finished and sets its fill to value / maximum, so 30 of 60 gives 0.5.
	 */
	public final void refresh()
	{
		if(target == -1f)
			displayValue = targetValue;
		
		else
		{
			bar.elapsed = bar.duration;
			bar.barFill.setScaleX((bar.value * (100f / bar.maximum)) / 100f);
		}
	}
	
	@Override
	public final void act(float delta)
	{
		super.act(delta);
		
		timer += delta;
		
		// Every 0.1 s the count climbs by a tenth of the target in integer steps, then jumps to
		// the target. For 55 it shows 5, 10, ... 50, 55 over 11 ticks; targets of 10 or less
		// appear on the first tick.
		if(target == -1 & timer >= 0.1f)
		{
			if(targetValue > 10 && displayValue + targetValue / 10 < targetValue)
				displayValue += targetValue / 10;

			else
			{
				if(displayValue < targetValue)
					displayValue = targetValue;
			}
			
			label.setText(prefix + displayValue);
			timer = 0;
		}
	}
}
