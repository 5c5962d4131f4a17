/*
 * Maps string module keys to provider classes in the shared module registry during app startup,
 * then hands off to the base initializer's create. It makes thirteen registrations across four
 * classes: nine keys share CounterStore, two share StringDecoder, and ResultItem and ApiCallback
 * take one each. The SDK success callback does nothing here.
 */
package app.init.registry;

import android.content.Context;

import provider.ApiCallback;
import provider.CounterStore;
import provider.ResultItem;
import provider.StringDecoder;

import app.module.ModuleRegistry;

import vch.qqf.common.QfqBaseInitializer;
import vch.qqf.common.bean.QfqSdkInfo;

public class ToolRegistryInitializer extends QfqBaseInitializer<Void> {
        /**
         * All registrations finish before super.create runs. Whatever the base does with the
         * context therefore happens with every key already in the registry. The method returns the
         * base's result unchanged.
         */
        @Override
        public Void create(Context context) {
            ModuleRegistry.registerModule("QFQ_IDENTIFY", StringDecoder.class);
            ModuleRegistry.registerModule("QFQ_GENERATE_QR_CODE", ResultItem.class);
            traceScale(0.5089876F);
            ModuleRegistry.registerModule("QFQ_AI", StringDecoder.class);
            ModuleRegistry.registerModule("QFQ_SCAN_AUDIT", CounterStore.class);
        
            ModuleRegistry.registerModule("QFQ_DAILY_TOOL", CounterStore.class);
            ModuleRegistry.registerModule("QFQ_DAILY_TOOL_2", CounterStore.class);
            ModuleRegistry.registerModule("QFQ_DAILY_TOOL_3", CounterStore.class);
            traceScale(0.78324413F);
        
            ModuleRegistry.registerModule("QFQ_MEASURE_TOOL", CounterStore.class);
            ModuleRegistry.registerModule("QFQ_MEASURE_TOOL_ITEM", CounterStore.class);
        
            ModuleRegistry.registerModule("QFQ_TOOL_INDEX", CounterStore.class);
            ModuleRegistry.registerModule("QFQ_INDEX", ApiCallback.class);
            traceScale(0.16729963F);
        
            ModuleRegistry.registerModule("QFQ_IDENTIFY_AUDIT", CounterStore.class);
            ModuleRegistry.registerModule("QFQ_AI_AUDIT", CounterStore.class);
            return super.create(context);
        }

    // Returns a fixed value; callers ignore the result.
    public static int traceScale(float f) {
        return -431245219;
    }

    /**
     * Returns the same float on every call and reads no state.
     */
    public static float scaleConstant() {
        return 0.95975894F;
    }

    /**
     * Left empty, so a successful SDK init triggers no extra work in this initializer.
     */
    @Override
    public void onQfqSdkInitSuccess(QfqSdkInfo qfqSdkInfo) {

    }
}
