package e6;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import i7.c00;

/**
 * Stand-in for the initialisation manager of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves. There is no service to
 * start: initialising marks it done and tells the waiting listeners.
 */
public final class o2_2 {

    private static o2_2 instance;

    /** Guards b, c and d. */
    public final Object a = new Object();
    /** Listeners waiting for initialisation to complete. */
    public final ArrayList<c6.b_2> b = new ArrayList<>();
    /** Initialisation is running. */
    public boolean c;
    /** Initialisation has completed. */
    public boolean d;
    /** Guards the settings. */
    public final Object e = new Object();
    public final Settings f = new Settings();

    public static synchronized o2_2 b() {
        if (instance == null) {
            instance = new o2_2();
        }
        return instance;
    }

    /** The status of a completed initialisation; there is nothing to report. */
    public void a() {
    }

    /** Connects the settings; there is no service to connect to. */
    public void e(Context context) throws RemoteException {
    }

    /** Initialises and tells the waiting listeners. */
    public void d(Context context) {
        ArrayList<c6.b_2> listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (c6.b_2 listener : listeners) {
            listener.a();
        }
    }

    public static final class Settings {

        public void V2(n2_2 listener) throws RemoteException {
        }

        public void c1(c00 adapterCreator) throws RemoteException {
        }
    }
}
