/*
 * Holds a nested tree of plain values: a top-level object with an int, a list of entries and three
 * sub-objects, two of which nest further. No method computes anything; each getter returns its
 * field as stored and each setter replaces it, so sub-objects and the list are shared by reference
 * and callers see each other's changes. Unset int and double fields read as zero, boolean fields
 * as false and object fields as null. Every class in the tree is a static nested class
 * implementing Serializable, so the whole tree can go through Java object serialization as one
 * unit.
 */
package cn.evrizo.raise_chicken_lib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so Java serialization derives one
 * from each class's shape; adding, removing or retyping a field makes previously serialized bytes
 * unreadable.
 */
public class WithDrawListBean implements Serializable {
    private AdditionalBean additional;
    private BindBean bind;
    private int first;
    private MemberinfomationBean memberinfomation;
    /**
     * Serializing this object also serializes the list, so the runtime List implementation must be
     * Serializable as well; a null list is written as null and reads back as null.
     */
    private List<ListBean> list;

    public AdditionalBean getAdditional() {
        return additional;
    }

    public BindBean getBind() {
        return bind;
    }

    public int getFirst() {
        return first;
    }

    public MemberinfomationBean getMemberinfomation() {
        return memberinfomation;
    }

    public void setAdditional(AdditionalBean additional) {
        this.additional = additional;
    }

    public void setBind(BindBean bind) {
        this.bind = bind;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setMemberinfomation(MemberinfomationBean memberinfomation) {
        this.memberinfomation = memberinfomation;
    }

    /**
     * Boolean getters put the is prefix on field names that already begin with is, giving
     * isIsaward and isIsnewmember; renaming either field or getter changes the property name that
     * bean-style tools derive from the accessor.
     */
    public static class AdditionalBean implements Serializable {
        private AnswerBean answer;
        private int awardweight;
        private int coin;
        private int feed;
        private boolean isaward;
        private boolean isnewmember;
        private PerWithDrawBean perwithdraw;
        /**
         * weight is a double while awardweight is an int, so fractional values survive only in
         * weight.
         */
        private double weight;

        public AnswerBean getAnswer() {
            return answer;
        }

        public int getAwardweight() {
            return awardweight;
        }

        public int getCoin() {
            return coin;
        }

        public int getFeed() {
            return feed;
        }

        public PerWithDrawBean getPerwithdraw() {
            return perwithdraw;
        }

        public double getWeight() {
            return weight;
        }

        public boolean isIsaward() {
            return isaward;
        }

        public boolean isIsnewmember() {
            return isnewmember;
        }

        public void setAnswer(AnswerBean answer) {
            this.answer = answer;
        }

        public void setAwardweight(int awardweight) {
            this.awardweight = awardweight;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setFeed(int feed) {
            this.feed = feed;
        }

        public void setIsaward(boolean isaward) {
            this.isaward = isaward;
        }

        public void setIsnewmember(boolean isnewmember) {
            this.isnewmember = isnewmember;
        }

        public void setPerwithdraw(PerWithDrawBean perwithdraw) {
            this.perwithdraw = perwithdraw;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        /**
         * Wraps a single int; when AdditionalBean.answer is null, callers must check it before
         * calling getSeconds.
         */
        public static class AnswerBean implements Serializable {
            private int seconds;

            public int getSeconds() {
                return seconds;
            }

            public void setSeconds(int seconds) {
                this.seconds = seconds;
            }
        }

        /**
         * Shares the coin, locked, remain and drawtypesupport fields with ListBean, but additional
         * is PerAdditionalBean (which adds endseconds) rather than AdditionalBeanX, and text is
         * Object rather than String, so the two types are not interchangeable and values must be
         * copied field by field.
         */
        public static class PerWithDrawBean implements Serializable {
            private PerAdditionalBean additional;
            private int coin;
            private DrawtypesupportBean drawtypesupport;
            private int locked;
            private int remain;
            /**
             * Declared as Object, so it can hold any value type; callers must check its runtime
             * type before casting, and serialization succeeds only if the held value is itself
             * Serializable, otherwise writeObject throws NotSerializableException.
             */
            private Object text;

            public PerAdditionalBean getAdditional() {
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

            public Object getText() {
                return text;
            }

            public void setAdditional(PerAdditionalBean additional) {
                this.additional = additional;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }

            public void setDrawtypesupport(DrawtypesupportBean drawtypesupport) {
                this.drawtypesupport = drawtypesupport;
            }

            public void setLocked(int locked) {
                this.locked = locked;
            }

            public void setRemain(int remain) {
                this.remain = remain;
            }

            public void setText(Object text) {
                this.text = text;
            }

            public static class PerAdditionalBean implements Serializable {
                private int endseconds;
                private String flag;

                public int getEndseconds() {
                    return endseconds;
                }

                public String getFlag() {
                    return flag;
                }

                public void setEndseconds(int endseconds) {
                    this.endseconds = endseconds;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }
            }

            /**
             * Distinct from ListBean.DrawtypesupportBean despite the identical simple name and
             * fields; code outside these classes must use the qualified name to pick one, and an
             * instance of one cannot be assigned to a field of the other type.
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
                }

                public void setZhifubao(boolean zhifubao) {
                    this.zhifubao = zhifubao;
                }
            }
        }
    }

    /**
     * alipay and wechat are ints rather than booleans, so any integer the setter receives is kept
     * as given; nothing limits them to 0 or 1.
     */
    public static class BindBean implements Serializable {
        private int alipay;
        private int wechat;

        public int getAlipay() {
            return alipay;
        }

        public int getWechat() {
            return wechat;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
        }

        public void setWechat(int wechat) {
            this.wechat = wechat;
        }
    }

    public static class MemberinfomationBean implements Serializable {
        private String img;
        private String nickname;

        public String getImg() {
            return img;
        }

        public String getNickname() {
            return nickname;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean; it is null until setList is called with a list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Element type of the top-level list; each entry carries its own coin, locked and remain
     * counts and its own support flags.
     */
    public static class ListBean implements Serializable {
        private AdditionalBeanX additional;
        private int coin;
        /**
         * Inside ListBean this simple name resolves to the nested ListBean.DrawtypesupportBean
         * declared below, not to the one under PerWithDrawBean.
         */
        private DrawtypesupportBean drawtypesupport;
        private int locked;
        private int remain;
        private String text;

        public AdditionalBeanX getAdditional() {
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

        public void setAdditional(AdditionalBeanX additional) {
            this.additional = additional;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setDrawtypesupport(DrawtypesupportBean drawtypesupport) {
            this.drawtypesupport = drawtypesupport;
        }

        public void setLocked(int locked) {
            this.locked = locked;
        }

        public void setRemain(int remain) {
            this.remain = remain;
        }

        public void setText(String text) {
            this.text = text;
        }

        /**
         * Carries only flag, unlike PerAdditionalBean, which also has endseconds.
         */
        public static class AdditionalBeanX implements Serializable {
            private String flag;

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }
        }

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
            }

            public void setZhifubao(boolean zhifubao) {
                this.zhifubao = zhifubao;
            }
        }
    }
}
