// Stand-in for AMap's input-tip server (com.amap.api.services.help.Inputtips): matches the keyword against the place list in the class-path resource /places.txt.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Inputtips {

    private static List<Tip> places;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * Answers 1000 on the main thread with the places whose name contains the keyword (ignoring
     * case), only in the query's city when the city limit is set.
     */
    public void requestInputtipsAsyn() {
        // The real class asks AMap's web service; this stub filters the local /places.txt list
        // instead and always answers with code 1000.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                String keyword = query.keyword.toLowerCase(Locale.ROOT);
                boolean limit = query.cityLimit && query.city != null && !query.city.isEmpty();
                List<Tip> list = new ArrayList<>();
                for (Tip tip : places()) {
                    if (tip.getName().toLowerCase(Locale.ROOT).contains(keyword)
                            && (!limit || tip.district.contains(query.city))) {
                        list.add(tip);
                    }
                }
                listener.onGetInputtips(list, 1000);
            }
        });
    }

    private static synchronized List<Tip> places() {
        if (places == null) {
            places = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    Inputtips.class.getResourceAsStream("/places.txt"), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.trim().isEmpty() || line.startsWith("#")) {
                        continue;
                    }
                    String[] f = line.split("\\|");
                    places.add(new Tip(f[0], f[1], f[2],
                            new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4]))));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return places;
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> list, int rCode);
    }
}
