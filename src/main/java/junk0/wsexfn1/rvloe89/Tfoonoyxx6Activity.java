/*
 * Inflates its layout, then calls scaleHenhouseFeed and does not keep the double it returns. Each
 * static helper returns its own constant and reads none of its parameters, so null strings or any
 * numbers give the same results.
 */
package junk0.wsexfn1.rvloe89;

import android.app.Activity;
import android.os.Bundle;

import vch.qfq.raise_chickens.R;

public class Tfoonoyxx6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.junk0_wsexfn1_rvloe89_activity_tfoonoyxx6);
        scaleHenhouseFeed(1360459902, 0.6230345143817244);


    }

    /**
     * Returns a fixed long; no clock is read.
     */
    public static long getHenhouseStamp(int unlikely, String brek) {
        return 3738027240085011369L;
    }

    public static int countHenhouseHens(String dehumanization, boolean winch, int uninfectable, float impeccancy) {
        return -883293243;
    }

    /**
     * The input values never enter the result, so the returned double is the same for any millbuhr
     * and fadeless.
     */
    public static double scaleHenhouseFeed(int millbuhr, double fadeless) {
        return 0.5360502962977425;
    }

    public static float measureHenhouseTemp(String resiance, double centrosome, String tripletail, float unlikely) {
        return 0.8943246f;
    }




}
