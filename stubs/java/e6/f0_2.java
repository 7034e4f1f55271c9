package e6;

import android.os.RemoteException;

import i7.s20;

/**
 * Stand-in for the native ad loader builder of Google Mobile Ads
 * (com.google.android.gms:play-services-ads), which no registry serves.
 */
public final class f0_2 extends y2_2 {

    /** Sets the listener told of loaded native ads. */
    public void O2(s20 listener) throws RemoteException {
        this.nativeListener = listener;
    }

    /** Sets the ad listener. */
    public void Z3(p3_2 listener) throws RemoteException {
    }

    /** Builds the loader. */
    public x2_2 d() throws RemoteException {
        return new x2_2(this);
    }
}
