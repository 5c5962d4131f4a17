/*
 * onCreate checks isPublished, ignores the result, and sets the layout.
 */
package junk3.secondary.screens;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class PublishActivity extends Activity
{

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		isPublished(false);

		setContentView(R.layout.junk3_rkpnka5_llbiiqa88_activity_vuwqqmiha5);
	}

	/**
	 * Returns one fixed rating on each call.
	 */
	public static long computeRating()
	{
		return -2717559425413003787L;
	}

	/**
	 * Answers true whether flag is true or false.
	 */
	public static boolean isPublished(final boolean flag)
	{
		return true;
	}

}
