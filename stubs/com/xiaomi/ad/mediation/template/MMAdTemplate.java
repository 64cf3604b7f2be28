// Stand-in for the Xiaomi ad mediation SDK, which can't be had here: a template ad loader. A load
// answers on the main thread with one ad, or with an error when no container is set.
package com.xiaomi.ad.mediation.template;

import android.content.Context;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }

    public MMAdTemplate(Context context, String unitId) {
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final TemplateAdListener listener) {
        final ViewGroup container = config.getTemplateContainer();
        StandInAd.answer(new Runnable() {
            @Override
            public void run() {
                if (container == null) {
                    listener.onTemplateAdLoadError(new MMAdError("no template container"));
                } else {
                    listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(container)));
                }
            }
        });
    }
}
