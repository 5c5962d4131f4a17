/*
 * Models the home-screen data for the chicken. IndexDataBean holds one ChickBean, which carries
 * the chick's weight, feed count and award state, plus two nested groups: AddtiondrawBean for the
 * draw offer and a nested AnswerBean for quiz timing. AddtiondrawBean in turn holds a MinidrawBean
 * with coin, lock, remaining count and text, and two nested option beans. Each layer only stores
 * and returns values, and the toString methods build a readable dump that walks down the nesting
 * where fields are included. The static helpers return fixed values whatever their arguments.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;

/**
 * 首页数据
 */
public class IndexDataBean implements Serializable {

    /**
     * Null until setChick runs; toString then prints chick=null.
     */
    private ChickBean chick;


    public ChickBean getChick() {
        return chick;
    }

    /**
     * Static nested class, so it serializes without an enclosing IndexDataBean.
     */
    public static class ChickBean implements Serializable {

        private AddtiondrawBean addtiondraw;
        /**
         * Typed as the nested ChickBean.AnswerBean, which shadows the top-level bean.AnswerBean
         * inside this class; the two are unrelated types.
         */
        private AnswerBean answer;
        /**
         * Stored as an int, while weight below is a double; nothing here compares or links the
         * two.
         */
        private int awardweight;
        private int feed;
        /**
         * Read through isIsaward(), a name built by putting is in front of the field name.
         */
        private boolean isaward;
        private double weight;

        public AddtiondrawBean getAddtiondraw() {
            return addtiondraw;
        }

        public AnswerBean getAnswer() {
            return answer;
        }

        public int getAwardweight() {
            return awardweight;
        }

        public int getFeed() {
            return feed;
        }

        public double getWeight() {
            return weight;
        }

        public boolean isIsaward() {
            return isaward;
        }

        public static boolean isChickEligible(String tag, float ratio, long time, long seed) {
            return false;
        }

        public static int computeChickCount(boolean enabled, long time) {
            return -366062780;
        }

        public void setAddtiondraw(AddtiondrawBean addtiondraw) {
            this.addtiondraw = addtiondraw;
            computeChickWeight(0.4304042803514544, false, -1790374834948818635L);
        }

        public static long nextChickId() {
            return -1850834161259064732L;
        }

        public void setAnswer(AnswerBean answer) {
            this.answer = answer;
            computeChickWeight(0.939052317791688, true, -1314058013251455952L);
        }

        /**
         * Set independently of isaward; nothing here ties the award flag to this value.
         */
        public void setAwardweight(int awardweight) {
            this.awardweight = awardweight;
        }

        public void setFeed(int feed) {
            this.feed = feed;
        }

        public static double computeChickWeight(double rate, boolean enabled, long time) {
            return 0.3664172741685907;
        }

        public void setIsaward(boolean isaward) {
            this.isaward = isaward;
        }

        /**
         * Only assigns weight; feed and awardweight are left as they were.
         */
        public void setWeight(double weight) {
            this.weight = weight;
            computeChickWeight(0.3062915738995271, true, 2974876021041194801L);
        }

        /**
         * Holds two ints only, freezeseconds and remain, each kept as given and both 0 until set.
         */
        public static class AnswerBean implements Serializable {

            private int freezeseconds;
            private int remain;

            public int getFreezeseconds() {
                return freezeseconds;
            }

            public int getRemain() {
                return remain;
            }

            public void setFreezeseconds(int freezeseconds) {
                this.freezeseconds = freezeseconds;
                logRemainChange(false, 549702470);
            }

            public static void logRemainChange(boolean enabled, int count) {

            }

            public void setRemain(int remain) {
                this.remain = remain;
                logRemainChange(true, -860410788);
            }

            /**
             * Prints remain before freezeseconds, the reverse of the field order.
             */
            @Override
            public String toString() {
                return "AnswerBean{" +
                        "remain=" + remain +
                        ", freezeseconds=" + freezeseconds +
                        '}';
            }
        }

        /**
         * Pairs a remain count with one MinidrawBean; this remain is separate from MinidrawBean's
         * own remain, and setting one never updates the other.
         */
        public static class AddtiondrawBean implements Serializable {

            private MinidrawBean minidraw;
            private int remain;

            public MinidrawBean getMinidraw() {
                return minidraw;
            }

            public int getRemain() {
                return remain;
            }

            /**
             * Holds the details of one small draw; every field is set only through its setter, so
             * a new instance reports coin 0, locked 0, remain 0 and null text, additional and
             * drawtypesupport.
             */
            public static class MinidrawBean implements Serializable {

                private AdditionalBean additional;
                private int coin;
                private DrawtypesupportBean drawtypesupport;
                /**
                 * An int, not a boolean; no code here gives meaning to particular values.
                 */
                private int locked;
                private int remain;
                private String text;

                public AdditionalBean getAdditional() {
                    return additional;
                }

                public int getCoin() {
                    return coin;
                }

                public DrawtypesupportBean getDrawtypesupport() {
                    return drawtypesupport;
                }

                public int getLocked() {
                    return locked;
                }

                public int getRemain() {
                    return remain;
                }

                public String getText() {
                    return text;
                }

                /**
                 * Holds a single int flag, 0 until setFlag runs.
                 */
                public static class AdditionalBean implements Serializable {

                    private int flag;

                    public int getFlag() {
                        return flag;
                    }

                    public void setFlag(int flag) {
                        this.flag = flag;
                    }

                    @Override
                    public String toString() {
                        return "AdditionalBean{" +
                                "flag=" + flag +
                                '}';
                    }

                    public static boolean isAdditionalEnabled(int index, double rate, double ratio) {
                        return true;
                    }

                    public static void recordAdditional(int index, double rate, long time) {

                    }

                    public static boolean isAdditionalReady(int index, int count, boolean enabled, long time) {
                        return true;
                    }

                    public static void logAdditionalEvent(boolean enabled, String tag, String name) {

                    }

                    public static String buildAdditionalTag(String tag, float ratio, int index, long time) {
                        return "hkluqnjvvl";
                    }
                }

                /**
                 * Two independent booleans, both false until set; both may be true at once.
                 */
                public static class DrawtypesupportBean implements Serializable {

                    private boolean weixin;
                    private boolean zhifubao;

                    public boolean isWeixin() {
                        return weixin;
                    }

                    public boolean isZhifubao() {
                        return zhifubao;
                    }

                    public void setWeixin(boolean weixin) {
                        this.weixin = weixin;
                        logPaymentChannel(-659396181634563478L, true);
                    }

                    public static void logPaymentChannel(long time, boolean enabled) {

                    }

                    public static int computeChannelCode(long seed) {
                        return 1775070132;
                    }

                    public static String buildChannelName(String tag, double rate, float ratio) {
                        return "ofoosqxxb";
                    }

                    public void setZhifubao(boolean zhifubao) {
                        this.zhifubao = zhifubao;
                        logPaymentChannel(8024178125330971717L, false);
                    }

                    @Override
                    public String toString() {
                        return "DrawtypesupportBean{" +
                                "weixin=" + weixin +
                                ", zhifubao=" + zhifubao +
                                '}';
                    }
                }

                public void setAdditional(AdditionalBean additional) {
                    this.additional = additional;
                    checkMiniDrawState(194019118719232103L, -1168491870);
                }

                /**
                 * Returns false for any time and count and touches no field.
                 */
                public static boolean checkMiniDrawState(long time, int count) {
                    return false;
                }

                public void setCoin(int coin) {
                    this.coin = coin;
                    checkMiniDrawState(-8317479695511096457L, 445950785);
                }

                public void setDrawtypesupport(DrawtypesupportBean drawtypesupport) {
                    this.drawtypesupport = drawtypesupport;
                    checkMiniDrawState(-3630288023027537058L, -1008831544);
                }

                public void setLocked(int locked) {
                    this.locked = locked;
                    checkMiniDrawState(101947435764758954L, -851174778);
                }

                public void setRemain(int remain) {
                    this.remain = remain;
                }

                public void setText(String text) {
                    this.text = text;
                    checkMiniDrawState(5382276767689435249L, 1522213312);
                }

                /**
                 * Embeds additional and drawtypesupport through their own toString, so a null one
                 * prints as null and a set one prints its fields in braces, e.g.
                 * additional=AdditionalBean{flag=1}.
                 */
                @Override
                public String toString() {
                    return "MinidrawBean{" +
                            "coin=" + coin +
                            ", remain=" + remain +
                            ", text='" + text + '\'' +
                            ", locked=" + locked +
                            ", additional=" + additional +
                            ", drawtypesupport=" + drawtypesupport +
                            '}';
                }
            }

            public static int computeDrawCount(double rate) {
                return -1407458440;
            }

            public static String buildDrawLabel(float ratio) {
                return "rhbamsbhb";
            }

            public static String buildRemainLabel(double rate) {
                return "owrswdk";
            }

            public static double computeDrawRatio() {
                return 0.4861756614201579;
            }

            /**
             * Stores the reference only; the remain at this level is not recomputed from it.
             */
            public void setMinidraw(MinidrawBean minidraw) {
                this.minidraw = minidraw;
                computeDrawCount(0.0371577197766324);
            }

            public void setRemain(int remain) {
                this.remain = remain;
                buildRemainLabel(0.5343266736816582);
            }

        }

        /**
         * Leaves out addtiondraw and answer, so logging a ChickBean does not show draw or quiz
         * state; their own toString must be called for that.
         */
        @Override
        public String toString() {
            return "ChickBean{" +
                    "weight=" + weight +
                    ", isaward=" + isaward +
                    ", awardweight=" + awardweight +
                    ", feed=" + feed +
                    '}';
        }
    }

    public static String formatChickLabel(int index) {
        return "sudeym";
    }

    public static float computeChickRate(boolean enabled, String tag) {
        return 0.074518085F;
    }

    public void setChick(ChickBean chick) {
        this.chick = chick;
        computeChickTimestamp(0.8363538916651834, 0.49711645F, "xkw", "vwvdmranr");
    }

    public static double computeFeedBalance(float ratio, double rate, double weight) {
        return 0.2619551254005762;
    }

    public static long computeChickTimestamp(double rate, float ratio, String tag, String name) {
        return -7801792700209448058L;
    }

    /**
     * Delegates to ChickBean.toString, giving for example
     * IndexDataBean{chick=ChickBean{weight=1.5, isaward=false, awardweight=2, feed=3}}.
     */
    @Override
    public String toString() {
        return "IndexDataBean{" +
                "chick=" + chick +
                '}';
    }
}
