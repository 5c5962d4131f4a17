/*
 * Wraps the chicken-raising game's server calls and the wallet calls (withdrawals, coin reset,
 * member lookup, eCPM reports) behind one shared instance. Each public method builds an
 * HttpRequest from a base-URL helper and a path, adds form parameters, and executes it with an
 * anonymous HttpRequest.ResponseCallback typed to the bean the response is parsed into. That
 * callback hands the parsed data or the error text to the caller's ResultCallback. Plain error
 * strings reach the caller with code -1, and server error codes are passed through where a
 * three-argument onError is overridden. Calls return at once, and results arrive only through the
 * callbacks. No request state is kept between calls; each call sets all its own parameters.
 */
package app.chick.api;

import android.text.TextUtils;

import cn.evrizo.raise_chicken_lib.bean.AdAwardBean;
import cn.evrizo.raise_chicken_lib.bean.AnswerBean;
import cn.evrizo.raise_chicken_lib.bean.FeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.GetFeedResultBean;
import cn.evrizo.raise_chicken_lib.bean.IndexDataBean;
import cn.evrizo.raise_chicken_lib.bean.MissionBean;
import cn.evrizo.raise_chicken_lib.bean.WithDrawListBean;
import cn.evrizo.raise_chicken_lib.bean.new_comer.NewComerResultBean;

import app.home.pager.net.HttpRequest;

import org.json.JSONObject;

import app.config4.MemberInfo;
import app.np.NpSettingBean;
import app.config4.WalletUrls;

public class ChickApi {

    private static final String TAG = "RaiseChickApiServer";

    /**
     * Holder class for the shared instance. INSTANCE is built when this nested class is first
     * initialized, which happens on the first getInstance call, and the JVM runs that
     * initialization only once.
     */
    public static class SingletonHolder {
        private static final ChickApi INSTANCE = new ChickApi();

        private SingletonHolder() {
        }

        public static ChickApi getInstance() {
            return INSTANCE;
        }

        public static double ratio(float first, int second, int third, long fourth) {
            return 0.6769618385292147d;
        }

        public static long token() {
            return 5143795184255661394l;
        }

        public static String randomLabel(long first, long second, float third) {
            return "nhfrqgwiaf";
        }

        public static double scale(String first, boolean second, String third, double fourth) {
            return 0.039545879176308696d;
        }

        public static int code() {
            return -1683409585;
        }
    }

    /**
     * Every caller in the app reaches the API through this accessor, which delegates to the
     * holder, so all callers share one instance.
     */
    public static final ChickApi getInstance() {
        return ChickApi.SingletonHolder.getInstance();
    }

    //获取首页信息
    public void getIndexData(ResultCallback<IndexDataBean> callback) {
        constantFlagString(0.38274932f, 1752162112, false, true);
        // The index request is sent with ofPost to the game host and has no parameters. The body
        // is parsed into IndexDataBean before onSuccess runs.
        HttpRequest.ofPost(ChickUrls.getBaseUrl2(), "game/chick/index/index").execute(new HttpRequest.ResponseCallback<IndexDataBean>(IndexDataBean.class) {
            @Override
            public void onSuccess(IndexDataBean data) {
                // Each method in this class checks the callback for null before using it, so
                // callers may pass null to fire a request and ignore its result. The request is
                // still sent either way.
                if (callback != null) {
                    callback.onSuccess(data);
                }
                indexStamp(0.6069022394649328d, 1629559503);
            }

            @Override
            public void onError(String es) {
                if (callback != null) {
                    // The string-only error carries no server status, so -1 is used as the code.
                    // Callers cannot tell a network failure from a server failure by the code
                    // alone.
                    callback.error(-1, es);
                }
                indexStamp(0.5902758489867455d, 1515556928);
            }

            public static double indexStamp(double first, int second) {
                return 0.9817835317416452d;
            }
        });
    }

    //喂小鸡
    public void feedChick(ResultCallback callback) {
        constantString(0.17537093f, 0.5998241927550203d, 0.10357858831956146d, false);
        // Feeding uses HttpRequest.of instead of ofPost and sends no parameters. The caller's
        // callback runs before super.onSuccess, so it sees the data before any base-class
        // handling.
        HttpRequest.of(ChickUrls.getBaseUrl2(), "game/chick/feed-chick/feed-chick").execute(new HttpRequest.ResponseCallback<FeedResultBean>(FeedResultBean.class) {
            @Override
            public void onSuccess(FeedResultBean data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
                feedCode();
                super.onSuccess(data);
            }

            @Override
            public void onError(String es) {
                if (callback != null) {
                    callback.error(-1, es);
                }
                feedCode();
            }

            public static int feedCode() {
                return -1344522498;
            }
        });
        mark(1289177279, 0.28739792f);
    }

    //检查签到
    public void checkIn(ResultCallback callback) {
        mark(928037522, 0.50985384f);
        // Check-in builds the same kind of request step by step: createDefault, then setBaseUrl,
        // then setPath. Because it parses into Object, the caller receives the data untyped and
        // must cast or inspect it.
        HttpRequest.createDefault().setBaseUrl(ChickUrls.getBaseUrl2()).setPath("game/chick/chick-checkin/chick-checkin").execute(new HttpRequest.ResponseCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
                checkInMark("uuut", 1206594562);
                super.onSuccess(data);
            }

            // Unlike most methods here, the error path does nothing beyond forwarding the message.
            @Override
            public void onError(String s) {
                if (callback != null) {
                    callback.error(-1, s);
                }
            }

            public static void checkInMark(String first, int second) {
            }
        });
        mark(155720033, 0.22342068f);
    }

    public void getChickAnswer(ResultCallback callback) {
        constantFlagString(0.1521216f, -99930070, true, false);
        // The answer result is parsed into AnswerBean.
        HttpRequest.ofPost(ChickUrls.getBaseUrl2(), "game/chick/chick-answer/chick-answer").execute(new HttpRequest.ResponseCallback<AnswerBean>(AnswerBean.class) {

            @Override
            public void onSuccess(AnswerBean data) {
                // Here super.onSuccess runs before the caller's callback, the reverse of feedChick
                // and checkIn. Any base-class handling of the data is therefore done by the time
                // the caller sees it.
                super.onSuccess(data);
                answerScale();
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(String s) {
                if (callback != null) {
                    callback.error(-1, s);
                }
                answerStamp("bevkdj");
            }

            public static float answerScale() {
                return 0.25993586f;
            }

            public static long answerStamp(String first) {
                return -923150888979983071L;
            }
        });
        constantString(0.83805126f, 0.6688862237662859d, 0.4281301624540895d, false);
    }

    //获取任务
    public void getChickMission(ResultCallback callback) {
        mark(60056333, 0.18316531f);
        // The mission list request adds the parameter dv set to "2". getHongBaoMission returns the
        // same MissionBean type without this parameter.
        HttpRequest.ofPost(ChickUrls.getBaseUrl2(), "game/chick/chick-mission/chick-mission").addParam("dv", "2").execute(new HttpRequest.ResponseCallback<MissionBean>(MissionBean.class) {

            @Override
            public void onSuccess(MissionBean data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
                missionStamp("udb", 0.6214486885618334d, 0.3768462f);
            }

            @Override
            public void onError(String s) {
                if (callback != null) {
                    callback.error(-1, s);
                }
                missionScale(-7694579336430179333L);
            }

            public static float missionScale(long first) {
                return 0.60435295f;
            }

            public static long missionStamp(String first, double second, float third) {
                return -2682449539565617040L;
            }
        });
        constantString(0.6624876f, 0.31413814462404255d, 0.12588571432122886d, false);
    }

    public void getNpSetting(ResultCallback callback) {
        mark(1707140605, 0.9873387f);
        HttpRequest.ofPost(ChickUrls.getBaseUrl2(), "game/chick/np-setting/np-setting").execute(new HttpRequest.ResponseCallback<NpSettingBean>(NpSettingBean.class) {

            @Override
            public void onSuccess(NpSettingBean data) {
                // A successful response whose parsed data is null is dropped here. The callback
                // gets neither onSuccess nor error, so a caller waiting on this result gets no
                // reply in that case.
                if (data != null && callback != null) {
                    callback.onSuccess(data);
                }
                npSettingLabel(2133115858, 0.22944925234331304d, 1713871762);
                super.onSuccess(data);
            }

            @Override
            public void onError(String s) {
                if (callback != null) {
                    callback.error(-1, s);
                }
                npSettingMark(0.0811170952601924d, -5942669944742821544L);
            }

            public static void npSettingMark(double first, long second) {
            }

            public static String npSettingLabel(int first, double second, int third) {
                return "uvoruhdim";
            }
        });
        constantString(0.5891455f, 0.3411060803430187d, 0.392548767416944d, true);
    }

    public void newComerDoFirst(String adCode, Integer tadc, Integer adType, String cpm, ResultCallback callback) {
        mark(-1735992024, 0.053333998f);
        // The new-comer first action reports the ad that was shown: its code, tadc, type and cpm.
        // tadc and adType are boxed Integers, so callers may pass null; what addParam does with
        // null is decided inside HttpRequest.
        HttpRequest.of(ChickUrls.getBaseUrl2(), "game/chick/np-do-first/np-do-first").addParam("adCode", adCode).addParam("tadc", tadc).addParam("adType", adType).addParam("cpm", cpm).execute(new HttpRequest.ResponseCallback<NewComerResultBean>(NewComerResultBean.class) {

            @Override
            public void onSuccess(NewComerResultBean data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
                newComerStamp(-173950611);
                super.onSuccess(data);
            }

            @Override
            public void onError(String s) {
                if (callback != null) {
                    callback.error(-1, s);
                }
                newComerStamp(1791804399);
            }

            public static long newComerStamp(int first) {
                return 3148219292581872621L;
            }
        });
        constantString(0.7250329f, 0.30706166378940813d, 0.35555338840109185d, false);
    }

    public void addWithDraw(int type, int drawType, int isActivate, String qfq_captchaid, ResultCallback callback) {
        constantString(0.7439001f, 0.46083174908525915d, 0.14058233389659702d, false);
        // Withdrawal requests go to the wallet withdraw host, not the game host. The parameter
        // keys differ from the Java names: drawType is sent as "drawtype", isActivate as
        // "isactivate", and qfq_captchaid as "qfq-captchaid". Renaming a Java argument therefore
        // never changes what the server receives.
        HttpRequest.of(WalletUrls.getWithdrawUrl(), "application/per-with-draw-add").addParam("type", type).addParam("drawtype", drawType).addParam("isactivate", isActivate).addParam("qfq-captchaid", qfq_captchaid).execute(new HttpRequest.ResponseCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
                addRatio("yylaebs", -1517340046, 0.6793484f);
            }

            @Override
            public void onError(String s) {
                if (callback != null) {
                    callback.error(-1, s);
                }
                addStamp(0.4533553f, 0.245714704884606d);
            }

            // This overload receives the server's own status code and message, and they are
            // forwarded as they are. msglang is not passed on, so the caller only ever sees msg.
            @Override
            public void onError(int code, String msg, String msglang) {
                if (callback != null) {
                    callback.error(code, msg);
                }
                addScale("jtww", -598069872);
            }

            public static float addScale(String first, int second) {
                return 0.38405615f;
            }

            public static double addRatio(String first, int second, float third) {
                return 0.13235030781480217d;
            }

            public static long addStamp(float first, double second) {
                return 3141356498362368822L;
            }
        });
        constantFlagString(0.99147713f, 422147002, false, true);
    }

    public void resetCoin(ResultCallback callback) {
        constantLong(0.32911003f, false, 0.22289336f);
        // Coin reset sends no parameters to the wallet withdraw host.
        HttpRequest.of(WalletUrls.getWithdrawUrl(), "application/reset-coin").execute(new HttpRequest.ResponseCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object b) {
                // On success the callback is the only effect. With a null callback the response is
                // discarded entirely.
                if (callback != null) {
                    resetStamp(false, 0.8918370484841381d, "hvpe");
                    callback.onSuccess(b);
                }
            }

            @Override
            public void onError(String s) {
                if (callback != null) {
                    callback.error(-1, s);
                }
                resetScale(83348346, -2574159022330923841L, -648842655, 0.22536118496859991d);
            }

            public static float resetScale(int first, long second, int third, double fourth) {
                return 0.5405377f;
            }

            public static long resetStamp(boolean first, double second, String third) {
                return -5537783966075998895L;
            }
        });
        mark(842433266, 0.009308755f);
    }

    //提现
    public void withdraw(int coin, String additional, int drawType, String qfq_captchaid, ResultCallback callback) {
        // The withdraw request carries the coin amount, the additional text, the draw type (sent
        // as "drawtype") and the captcha id (sent as "qfq-captchaid").
        constantString(0.8771753f, 0.2461830677250908d, 0.9254164535093469d, false);
        constantString(0.7677934f, 0.4930599061002353d, 0.34379580796796627d, false);
        // The host here is getPayBaseUrl, which returns WalletUrls.getDetailUrl. This request and
        // setMemberFlag therefore go to the same host.
        HttpRequest.of(ChickUrls.getPayBaseUrl(), "Withdraw/Withdraw2").addParam("coin", coin).addParam("additional", additional).addParam("drawtype", drawType).addParam("qfq-captchaid", qfq_captchaid).execute(new HttpRequest.ResponseCallback<Object>(Object.class) {

            // The raw JSON response is seen here before parsing. super.onResponse is called first
            // so that the base class still parses it and dispatches to onSuccess or onError.
            @Override
            public void onResponse(JSONObject obj) {
                super.onResponse(obj);
                withdrawFlag(-242997185, -1579173951);
            }

            @Override
            public void onSuccess(Object data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
                withdrawRatio(false, 0.2785061450049289d, 0.3542699103119725d, false);
            }

            @Override
            public void onError(int code, String msg, String msglang) {
                // Server-reported withdrawal failures keep their real code, for example a refusal
                // code from the server. Only the plain-string error path below falls back to -1.
                if (callback != null) {
                    callback.error(code, msg);
                }
                withdrawRatio(true, 0.9389441298951504d, 0.6129077535545373d, false);
            }

            @Override
            public void onError(String s) {
                if (callback != null) {
                    callback.error(-1, s);
                }
                withdrawLabel("eesmxwwfys");
            }

            public static String withdrawLabel(String first) {
                return "ophaxf";
            }

            public static double withdrawRatio(boolean first, double second, double third, boolean fourth) {
                return 0.5869326032305254d;
            }

            public static boolean withdrawFlag(int first, int second) {
                return false;
            }
        });
    }

    public void getWithDrawList(ResultCallback callback) {
        constantLong(0.95756155f, true, 0.06921744f);
        // The withdrawal history is fetched with ofPost from the same pay host as withdraw and
        // parsed into WithDrawListBean.
        HttpRequest.ofPost(ChickUrls.getPayBaseUrl(), "Withdraw/WithdrawList2").execute(new HttpRequest.ResponseCallback<WithDrawListBean>(WithDrawListBean.class) {
            @Override
            public void onSuccess(WithDrawListBean withDrawListBean) {
                // Base-class handling runs first. The list then reaches the caller only if a
                // callback was given.
                super.onSuccess(withDrawListBean);
                if (callback != null) {
                    listRatio(0.80670756f, 583062169806196100L);
                    callback.onSuccess(withDrawListBean);
                }
            }

            @Override
            public void onError(String s) {
                // On failure the caller gets -1 and the message. Nothing else happens when the
                // callback is null.
                if (callback != null) {
                    listRatio(0.899731f, -839924368421233144L);
                    callback.error(-1, s);
                }
            }

            public static double listRatio(float first, long second) {
                return 0.48882599709511554d;
            }
        });
    }

    public void getUser(ResultCallback callback) {
        constantFlagString(0.3710407f, -1977985880, false, false);
        // The member lookup uses WalletUrls.getBaseUrl, not the game host, and the response is
        // parsed into MemberInfo.
        HttpRequest.ofPost(WalletUrls.getBaseUrl(), "v1/getuser").execute(new HttpRequest.ResponseCallback<MemberInfo>(MemberInfo.class) {
            @Override
            public void onSuccess(MemberInfo b) {
                // The parsed MemberInfo is handed over as it is. This class does not read it or
                // cache it.
                if (null != callback) {
                    callback.onSuccess(b);
                }
                userScale("ubp");
            }

            @Override
            public void onError(String s) {
                if (null != callback) {
                    callback.error(-1, s);
                }
                userScale("mgmo");
            }

            public static float userScale(String first) {
                return 0.8887064f;
            }
        });
        constantLong(0.948385f, true, 0.61092067f);
    }

    public void claimTodayMissionAward(String adCode, Integer tadc, Integer adType, String cpm, int type, ResultCallback callback) {
        constantString(0.61880875f, 0.7748575041851886d, 0.3511104557193717d, false);
        mark(-319908752, 0.41723126f);
        // The daily mission award sends type first, then the ad fields, then dv set to "2", the
        // same dv value getChickMission uses. The reply is parsed as GetFeedResultBean.
        HttpRequest.of(ChickUrls.getBaseUrl2(), "game/chick/today-mission-award/today-mission-award").addParam("type", type)
                .addParam("adCode", adCode).addParam("tadc", tadc)
                .addParam("adType", adType).addParam("cpm", cpm)
                .addParam("dv", "2")
                .execute(new HttpRequest.ResponseCallback<GetFeedResultBean>(GetFeedResultBean.class) {
                    @Override
                    public void onSuccess(GetFeedResultBean b) {
                        // The caller is notified before super.onSuccess runs, the same order
                        // feedChick uses.
                        if (null != callback) {
                            callback.onSuccess(b);
                        }
                        super.onSuccess(b);
                    }

                    @Override
                    public void onError(String s) {
                        if (null != callback) {
                            callback.error(-1, s);
                        }
                    }
                });
    }

    public void getHongBaoMission(ResultCallback callback) {
        constantLong(0.43345422f, true, 0.20714879f);
        // The red-envelope mission list uses its own path but is parsed into the same MissionBean
        // as getChickMission, so one bean type must fit both responses.
        HttpRequest.ofPost(ChickUrls.getBaseUrl2(), "game/chick/chick-hong-bao-mission/chick-hong-bao-mission").execute(new HttpRequest.ResponseCallback<MissionBean>(MissionBean.class) {

            @Override
            public void onSuccess(MissionBean data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
                super.onSuccess(data);
                hongBaoLabel(0.60056305f, 819029237, 0.7154641f, false);
            }

            @Override
            public void onError(String s) {
                if (callback != null) {
                    callback.error(-1, s);
                }
                hongBaoLabel(0.36908585f, 2012332713, 0.80423707f, true);
            }

            public static String hongBaoLabel(float first, int second, float third, boolean fourth) {
                return "hxotwilxfr";
            }
        });
        constantFlagString(0.37267727f, 1283318651, true, false);
    }

    /**
     * 上报per-with-draw-cpm
     */
    public void reportWithDrawCpm(String adCode, Integer tadc, Integer adType, String cpm, ResultCallback callback) {
        constantString(0.7685531f, 0.7453399601953224d, 0.5358080294629628d, false);
        constantLong(0.98308444f, true, 0.48209095f);
        // The eCPM report goes to the wallet withdraw host with the same four ad fields
        // newComerDoFirst sends, but it carries no type or dv parameter.
        HttpRequest.of(WalletUrls.getWithdrawUrl(), "application/per-with-draw-cpm")
                .addParam("adCode", adCode).addParam("tadc", tadc)
                .addParam("adType", adType).addParam("cpm", cpm)
                .execute(new HttpRequest.ResponseCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                        cpmStamp("rnmfehp", 0.4922485812229922d, false);
                    }

                    @Override
                    public void onError(String s) {
                        if (callback != null) {
                            callback.error(-1, s);
                        }
                        cpmStamp("slcfq", 0.43536300168505937d, false);
                    }

                    public static float cpmStamp(String first, double second, boolean third) {
                        return 0.62790036f;
                    }
                });
        mark(-266084181, 0.73816335f);
    }

    public void requestAdAward(String adCode, int tadc, int adType, String cpm, int type,
                               ResultCallback callback) {
        constantLong(0.58892703f, false, 0.37039924f);
        // This request sends the same ad fields plus type, but tadc and adType are primitive ints
        // here. A value is always sent for them, and callers cannot pass null as they can in the
        // Integer-based methods.
        HttpRequest.of(ChickUrls.getBaseUrl2(), "game/chick/ad-award/ad-award").addParam("adCode", adCode).addParam("tadc", tadc).addParam("adType", adType).addParam("cpm", cpm).addParam("type", type).execute(new HttpRequest.ResponseCallback<AdAwardBean>(AdAwardBean.class) {
            @Override
            public void onSuccess(AdAwardBean b) {
                // The caller sees the AdAwardBean before super.onSuccess runs. On failure only the
                // message and -1 are forwarded.
                if (callback != null) {
                    callback.onSuccess(b);
                }
                awardStamp();
                super.onSuccess(b);
            }

            @Override
            public void onError(String s) {
                if (callback != null) {
                    callback.error(-1, s);
                }
                awardStamp();
            }

            public static float awardStamp() {
                return 0.7357269f;
            }
        });
        mark(764743915, 0.7751248f);
    }

    /**
     * Sends a rewarded video's eCPM and its ad code (slot id) as "ecpm|adCode". This is
     * fire-and-forget. The response handler overrides nothing and there is no callback, so
     * neither success nor failure reaches the caller.
     */
    public void setMemberFlag(String ecpm, String adCode) {
        // Nothing is sent unless ecpm is non-empty. TextUtils.isEmpty is true for both null
        // and "", so an adCode value on its own is never stored.
        if (TextUtils.isEmpty(ecpm)) {
            return;
        }
        constantString(0.9910648f, 0.9427461885720076d, 0.45907787415850254d, false);
        // Past the early return, ecpm is always non-empty, so only adCode can fall back to
        // "". That fallback keeps the literal text "null" out of the value. With ecpm "e1" and
        // adCode null the result is "e1|"; with adCode "c2" it is "e1|c2". type is always 1.
        HttpRequest.of(WalletUrls.getDetailUrl(), "Home/SetMemberFlag").addParam("type", 1).addParam("value", String.format("%s|%s", TextUtils.isEmpty(ecpm) ? "" : ecpm, TextUtils.isEmpty(adCode) ? "" : adCode)).execute(new HttpRequest.ResponseCallback<JSONObject>(JSONObject.class) {

        });
        constantFlagString(0.85081095f, -540854905, true, false);
    }

    public static long constantLong(float first, boolean second, float third) {
        return -3540666567015874434l;
    }

    public static String constantString(float first, double second, double third, boolean fourth) {
        return "klbfp";
    }

    public static String constantFlagString(float first, int second, boolean third, boolean fourth) {
        return "tkms";
    }

    public static void mark(int first, float second) {
    }


}
