// Stand-in for RxLife (com.rxjava.rxlife.RxLife): ties an Observable's subscription to a LifecycleOwner.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public class RxLife {
    /** Disposes the subscription when the owner is destroyed. */
    public static <T> RxConverter<T> to(LifecycleOwner owner) {
        return new RxConverter<>(owner, false);
    }

    /** As {@link #to}, and the subscriber is called on the main thread. */
    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(owner, true);
    }
}
