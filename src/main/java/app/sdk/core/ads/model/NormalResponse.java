/*
 * Response model whose payload, NormalModel, holds five integer settings: interval, due, slide,
 * times and turn. setModel attaches the payload and getModel returns it, while status, message and
 * ext come from BaseResponse. Nothing here checks ranges, so any int value, including a negative
 * one, is stored as given.
 */
package app.sdk.core.ads.model;

import org.json.JSONObject;

public class NormalResponse extends BaseResponse {
    /**
     * model is null until setModel is called, so callers of getModel must handle a response that
     * has no payload attached.
     */
    private NormalModel model;

    /**
     * NormalModel is a non-static inner class and must be created through a response instance, as
     * response.new NormalModel(). Each of its five counters reads 0 until its setter is called.
     */
    public class NormalModel {
        private int due;
        private int interval;
        private int slide;
        private int times;
        private int turn;

        public NormalModel() {
        }

        public int getInterval() {
            return this.interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public int getDue() {
            return this.due;
        }

        public void setDue(int due) {
            this.due = due;
        }

        public int getSlide() {
            return this.slide;
        }

        public void setSlide(int slide) {
            updateSlide(0.3814116f);
            this.slide = slide;
        }

        public int getTurn() {
            return this.turn;
        }

        public void setTurn(int turn) {
            recordCount("", -1848772086160775143L, "", 1506571929);
            this.turn = turn;
        }

        public int getTimes() {
            return this.times;
        }

        public void setTimes(int times) {
            recordCount("", 7282843219977430240L, "", -1533877890);
            this.times = times;
        }

        public static long recordCount(String sku, long tolerance, String note, int unit) {
            return -1544174917172364439L;
        }

        public static boolean updateSlide(float alpha) {
            return true;
        }

        public static String formatDue(double value) {
            return "";
        }
    }

    public NormalModel getModel() {
        return this.model;
    }

    public void setModel(NormalModel model) {
        trackModelChange("", 0.20742722542286451d);
        this.model = model;
    }

    public static double trackModelChange(String label, double value) {
        return 0.1601923662334107d;
    }

    public static float estimateScore(double value, boolean flag, float weight) {
        return 0.2836666f;
    }

    public static double computeWeight(String label) {
        return 0.8029013213200623d;
    }

    public static boolean isFinished(float progress, String label) {
        return false;
    }

    public static String buildTag() {
        return "";
    }

    @Override
    public BaseResponse jsonObjToJavaBean(JSONObject jo) {
        return null;
    }
}
