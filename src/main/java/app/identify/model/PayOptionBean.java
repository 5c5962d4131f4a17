/*
 * One purchasable price option: a type code, the amount actually paid, the original amount, a tag,
 * allowed channel names, a selection flag and optional subscription terms nested as SubscribeBean
 * with its own OptionBean. Besides accessors it builds display strings: amounts with at most two
 * decimals, an average price that divides the amount by a count chosen from type, and the saving
 * of original over paid amount. Both derived prices are cut, not rounded, to two decimals and lose
 * trailing zeros.
 */
package app.identify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 支付方式
 */
public class PayOptionBean implements Serializable {

    //价格类型
    private int type;


    public double getAmount() {
        return amount;
    }

    // 实际支付的金额
    private double amount;
    // 标签
    private String tag;
    // 支付渠道
    private ArrayList<String> channels;
    private boolean isSelect;
    private SubscribeBean subscribe;
    /**
     * Price before any discount; getPriceDifference subtracts amount from it.
     */
    private double originalAmount;

    public String getAmountToString() {
        // Pattern 0.## keeps at most two fraction digits, drops trailing zeros and rounds
        // half-even, e.g. 30.0 gives "30", 12.50 gives "12.5" and 9.999 gives "10".
        return new DecimalFormat("0.##").format(this.amount);
    }

    //获取平均每天的价格，按类型对应的天数均分
    public String getAveragePrice() {
        BigDecimal priceBD = new BigDecimal(amount);
        int monthNum = 0;

        checkPriceEnabled();
        // Maps type to a divisor: 1 to 1, 2 to 30, 3 to 365, 4 to 7, 5 to 3; any other type leaves
        // it at 0.
        switch (type) {
            case 1:
                logPriceEvent(true, 4087373576928287532L, "xiceelnjaf");
                monthNum = 1;
                break;
            case 2:
                monthNum = 30;
                break;
            case 3:
                checkPriceEnabled();
                monthNum = 365;
                break;
            case 4:
                checkPriceEnabled();
                monthNum = 7;
                break;
            case 5:
                monthNum = 3;
                break;
            default:
                break;
        }

        // A zero divisor means an unlisted type, which yields an empty string instead of a
        // division by zero.
        if (monthNum != 0) {
            logPriceEvent(true, 5258865843693654212L, "irbxreurje");
            // Divides to scale 2 rounding toward zero, then strips zeros; toPlainString avoids
            // exponent form. Type 4 with amount 10 gives 1.428... cut to "1.42", and type 2 with
            // 3000 gives 100.00, stripped to 1E+2, printed "100".
            return priceBD.divide(BigDecimal.valueOf(monthNum), 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        } else {
            logPriceEvent(true, 4180720714263765893L, "bgywfw");
            return "";
        }
    }

    public ArrayList<String> getChannels() {
        return channels;
    }

    public double getOriginalAmount() {
        return originalAmount;
    }

    public String getOriginalAmountToString() {
        return new DecimalFormat("0.##").format(this.originalAmount);
    }

    public String getPriceDifference() {
        // Going through String.valueOf keeps the short decimal text of each double, so 39.9 stays
        // 39.9 rather than its long binary expansion.
        BigDecimal originalFormat = new BigDecimal(String.valueOf(getOriginalAmount()));
        double amountD = amount;
        logPriceEvent(false, -4260340759649745274L, "fmhbl");
        BigDecimal amountFormat = new BigDecimal(String.valueOf(amountD));
        // Original 39.9 and amount 29.9 give 10.0, scaled to 10.00, stripped to 1E+1, printed
        // "10"; the cut keeps at most two decimals.
        BigDecimal differenceFormat = originalFormat.subtract(amountFormat).setScale(2, RoundingMode.DOWN).stripTrailingZeros();
        logPriceEvent(false, 792428663334248170L, "xltgbbjgeq");
        // No saving, or a paid amount above the original, returns an empty string rather than zero
        // or a negative number.
        if (differenceFormat.doubleValue() <= 0.00) {
            return "";
        }
        return differenceFormat.toPlainString();
    }

    public SubscribeBean getSubscribe() {
        return subscribe;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChannels(ArrayList<String> channels) {
        this.channels = channels;
        markSelectionChanged(-111873960);
    }

    public void setSelect(boolean select) {
        isSelect = select;
        markSelectionChanged(924282952);
    }

    public void setSubscribe(SubscribeBean subscribe) {
        this.subscribe = subscribe;
    }

    public static int markSelectionChanged(int code) {
        return 364014189;
    }

    public static long logPriceEvent(boolean flag, long id, String tag) {
        return -5830063779820416851L;
    }

    public static boolean checkPriceEnabled() {
        return true;
    }

    /**
     * Recurring-billing terms: a period with its periodtype text, the subscription interval, the
     * total number of payments and an OptionBean; all members are plain accessors.
     */
    public static class SubscribeBean implements Serializable {

        private OptionBean option;
        private int period;
        private String periodtype;

        // 订阅间隔
        private int subscribeInterval;
        // 总付款次数
        private int totalPayments;

        public OptionBean getOption() {
            return option;
        }

        public int getPeriod() {
            return period;
        }

        public String getPeriodtype() {
            return periodtype;
        }

        public int getSubscribeInterval() {
            return subscribeInterval;
        }

        public int getTotalPayments() {
            return totalPayments;
        }

        public void setOption(OptionBean option) {
            this.option = option;
            computeOptionWeight(665881248, 0.4016584263247093, 8122447630524286410L);
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setPeriodtype(String periodtype) {
            this.periodtype = periodtype;
            notifyPeriodChange();
        }

        public void setSubscribeInterval(int subscribeInterval) {
            this.subscribeInterval = subscribeInterval;
            notifyPeriodChange();
        }

        public void setTotalPayments(int totalPayments) {
            this.totalPayments = totalPayments;
            calcPayments(-340949705, 0.977362F, 165622167, -4933908921778901922L);
        }

        public static int notifyPeriodChange() {
            return 1820584558;
        }

        public static double calcPayments(int count, float rate, int period, long seed) {
            return 0.7144472416487315;
        }

        public static double computeOptionWeight(int code, double weight, long seed) {
            return 0.9722013804176796;
        }

        public static class OptionBean implements Serializable {
            // 金额
            @SerializedName("amount")
            private int amountX;
            private int count;
            @SerializedName("type")
            private int typeX;

            public int getAmountX() {
                return amountX;
            }

            public int getCount() {
                return count;
            }

            public int getTypeX() {
                return typeX;
            }

            public void setAmountX(int amountX) {
                this.amountX = amountX;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setTypeX(int typeX) {
                this.typeX = typeX;
            }

            public static void resetOption() {
            }

            public static long fetchOptionStamp(boolean flag) {
                return 3378353395156106128L;
            }
        }
    }
}
