/*
 * Holds the plaza task list: a CheckinBean with the current day and one ListBean per check-in
 * entry, and a list of DaymissionlistBean tasks. Each task has display text, an icon, a status, a
 * freeze time and an InfoData of counts. All classes here only store and return values, and
 * statuses are kept as given rather than derived as in IndexMissionBean. The static helpers return
 * fixed values whatever their arguments.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 广场任务
 */
public class MissionBean implements Serializable {
    /**
     * Both fields are null until set, so callers reading them must handle null.
     */
    private CheckinBean checkin;
    private List<DaymissionlistBean> daymissionlist;

    public CheckinBean getCheckin() {
        return checkin;
    }

    public List<DaymissionlistBean> getDaymissionlist() {
        return daymissionlist;
    }

    public static long computeMissionSeed(float ratio, boolean enabled, float weight) {
        return 8850143976299647594L;
    }

    public static long computeMissionTime(String tag, double rate, long time, int count) {
        return 9012396378530235542L;
    }

    public static float computeMissionWeight(String tag, boolean enabled) {
        return 0.22245497F;
    }

    public static String buildMissionKey(long time, boolean enabled, float ratio) {
        return "gmyqpqdcor";
    }

    public static float computeMissionRate(float ratio, String tag) {
        return 0.018454075F;
    }

    public void setCheckin(CheckinBean checkin) {
        this.checkin = checkin;
    }

    /**
     * Stored by reference without copying.
     */
    public void setDaymissionlist(List<DaymissionlistBean> daymissionlist) {
        this.daymissionlist = daymissionlist;
    }

    /**
     * day is an int held apart from list; nothing here checks that it indexes into list or matches
     * its size.
     */
    public static class CheckinBean implements Serializable {

        private int day;
        private List<ListBean> list;

        public int getDay() {
            return day;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static void logCheckinChange(boolean enabled) {

        }

        public void setDay(int day) {
            this.day = day;
            logCheckinChange(false);
        }

        public void setList(List<ListBean> list) {
            this.list = list;
            logCheckinChange(true);
        }

        /**
         * One check-in entry pairing a feed amount with whether it has been checked in; ischeckin
         * defaults to false.
         */
        public static class ListBean implements Serializable {

            private int feed;
            private boolean ischeckin;

            public int getFeed() {
                return feed;
            }

            public boolean isIscheckin() {
                return ischeckin;
            }

            public static float computeCheckinRate() {
                return 0.35503328F;
            }

            public void setFeed(int feed) {
                this.feed = feed;
                computeCheckinRate();
            }

            public void setIscheckin(boolean ischeckin) {
                this.ischeckin = ischeckin;
            }

            public static boolean isCheckinAllowed(boolean enabled, int index, int count) {
                return true;
            }

            public static int computeCheckinCode(String tag, long time) {
                return -1461533575;
            }
        }

    }

    /**
     * Static nested class, so it serializes on its own, but its InfoData is an inner class tied to
     * the instance that created it.
     */
    public static class DaymissionlistBean implements Serializable {

        /**
         * button, tips and title are display strings stored as given; any of them may be null.
         */
        private String button;
        private InfoData data;
        /**
         * A long here, while IndexMissionBean and GetFeedResultBean keep freezeseconds as an int.
         */
        private long freezeseconds;
        private int resIcon;
        /**
         * Stored as given with no derivation; unlike IndexMissionBean.getStatus, getStatus here
         * just returns the field.
         */
        private int status;
        private String tips;
        private String title;
        /**
         * Set and read without being checked against the values 1 and 2 that
         * IndexMissionBean.getStatus branches on.
         */
        private int type;

        public String getButton() {
            return button;
        }

        public InfoData getData() {
            return data;
        }

        public long getFreezeseconds() {
            return freezeseconds;
        }

        public int getResIcon() {
            return resIcon;
        }

        public int getStatus() {
            return status;
        }

        public String getTips() {
            return tips;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        /**
         * Non-static inner class, so every InfoData carries a reference to its DaymissionlistBean,
         * and serializing it also writes that task. Creating one needs an existing
         * DaymissionlistBean instance.
         */
        public class InfoData implements Serializable {

            /**
             * The four counts are independent ints; nothing here keeps compeletcount or
             * receivedcount within totalcount.
             */
            private int awardcount;
            private int compeletcount;
            private int receivedcount;
            private int totalcount;

            public int getAwardcount() {
                return awardcount;
            }

            public int getCompeletcount() {
                return compeletcount;
            }

            public int getReceivedcount() {
                return receivedcount;
            }

            public int getTotalcount() {
                return totalcount;
            }

            public static float computeReceiveRate(int count, boolean enabled) {
                return 0.02409041F;
            }

            public static String buildCountLabel(int index, String tag, int count, double rate) {
                return "lubmhkx";
            }

            public void setAwardcount(int awardcount) {
                this.awardcount = awardcount;
                buildCountLabel(2010726214, "fntvuj", -73623211, 0.6284243525974801);
            }

            public void setCompeletcount(int compeletcount) {
                this.compeletcount = compeletcount;
                buildCountLabel(-464389796, "xruovlf", 2108494482, 0.5400204055093596);
            }

            public void setReceivedcount(int receivedcount) {
                this.receivedcount = receivedcount;
                computeReceiveRate(718883202, false);
            }

            public void setTotalcount(int totalcount) {
                this.totalcount = totalcount;
                buildCountLabel(496065609, "gkdaoji", 290125424, 0.23158221114549227);
            }

            /**
             * Lists totalcount first, then compeletcount, awardcount and receivedcount, e.g.
             * InfoData{totalcount=5, compeletcount=3, awardcount=2, receivedcount=1}.
             */
            @Override
            public String toString() {
                return "InfoData{" +
                        "totalcount=" + totalcount +
                        ", compeletcount=" + compeletcount +
                        ", awardcount=" + awardcount +
                        ", receivedcount=" + receivedcount +
                        '}';
            }
        }

        public void setButton(String button) {
            this.button = button;
            computeButtonCode(0.7510702070953671, false, 0.5356225F, 7846660240168465848L);
        }

        public static double computeDayRatio(float ratio) {
            return 0.6334324066750581;
        }

        public static int computeTitleHash(double rate) {
            return 590292906;
        }

        public static int computeButtonCode(double rate, boolean enabled, float ratio, long seed) {
            return -726183384;
        }

        public void setData(InfoData data) {
            this.data = data;
            computeTitleHash(0.25592455398860325);
        }

        /**
         * Takes a long, so it can hold values beyond the int range that the other beans use for
         * freezeseconds.
         */
        public void setFreezeseconds(long freezeseconds) {
            this.freezeseconds = freezeseconds;
        }

        public void setResIcon(int resIcon) {
            this.resIcon = resIcon;
            computeButtonCode(0.5464167702991268, false, 0.08211005F, 3690050859400170267L);
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static double computeTipScore(boolean enabled, boolean checked, long time) {
            return 0.3787476953916318;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public static boolean isDayMissionDone(String tag, String name, long time) {
            return true;
        }

        public void setTitle(String title) {
            this.title = title;
            computeTitleHash(0.47943181835173043);
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
