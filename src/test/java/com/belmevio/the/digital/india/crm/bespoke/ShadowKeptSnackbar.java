package com.belmevio.the.digital.india.crm.bespoke;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.google.android.material.snackbar.Snackbar;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/**
 * Material's SnackbarManager holds the snackbar that waits behind the one on screen only by a weak
 * reference, so a garbage collection during the wait drops it unseen. Tests keep each snackbar
 * shown until the next test starts, so that a message the app shows is always seen.
 */
@Implements(value = Snackbar.class, isInAndroidSdk = false)
public class ShadowKeptSnackbar {
    static final List<Snackbar> SHOWN = new ArrayList<>();

    @RealObject
    private Snackbar real;

    @Implementation
    protected void show() {
        SHOWN.add(real);
        reflector(SnackbarReflector.class, real).show();
    }

    @ForType(Snackbar.class)
    interface SnackbarReflector {
        @Direct
        void show();
    }
}
