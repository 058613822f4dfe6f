package com.sylatec.smapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README, run through surefire: -Dtest=Start -Dstart.png=PATH -Dstart.push=TITLE|MESSAGE|CONTENT;...
 * -Dstart.taps=NAME,NAME): starts the app under Robolectric, delivers the push messages given, performs the taps given
 * (control names), prints the shown window's controls after the start and after each tap, and writes a PNG of the
 * last screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
	@Test
	public void run() throws Exception
	{
		if (System.getProperty("start.png") == null)
		{
			return;
		}
		AppDriver app = new AppDriver();
		app.start();
		System.out.print(app.dump());
		for (String push : System.getProperty("start.push", "").split(";"))
		{
			if (!push.isBlank())
			{
				System.out.println("push " + push.trim());
				String[] p = (push.trim() + "||").split("\\|", -1);
				app.push(p[0], p[1], p[2]);
			}
		}
		for (String tap : System.getProperty("start.taps", "").split(","))
		{
			if (!tap.isBlank())
			{
				System.out.println("tap " + tap.trim());
				app.tap(tap.trim());
				System.out.print(app.dump());
			}
		}
		File png = new File(System.getProperty("start.png"));
		app.png(png);
		System.out.println("screen written to " + png.getAbsolutePath());
	}
}
