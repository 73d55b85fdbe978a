/*
 * Checks that an event posted under a name reaches the RxManager listeners registered for that
 * name, even when another RxManager posts it, and that clear() removes only the listeners of the
 * manager it is called on.
 */
package com.jaydenxiao.common.baserx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;

/** The app's events (coupon chosen, login changed...) travel through RxManager between screens. */
@RunWith(RobolectricTestRunner.class)
public class RxManagerTest {
    @Test
    public void postReachesEveryListenerOfThatNameAndNoneAfterClear() {
        final List<String> got = new ArrayList<>();
        RxManager first = new RxManager();
        RxManager second = new RxManager();
        first.on("coupon", new Action1<String>() {
            public void call(String s) {
                got.add("first " + s);
            }
        });
        second.on("coupon", new Action1<String>() {
            public void call(String s) {
                got.add("second " + s);
            }
        });
        second.on("other", new Action1<String>() {
            public void call(String s) {
                got.add("other " + s);
            }
        });
        // A third, fresh manager posts, so delivery must not depend on which manager registered.
        // The expected count of 2 means the "other" listener must not fire.
        new RxManager().post("coupon", "A");
        assertEquals(2, got.size());
        // Only second's "coupon" listener should remain, so posting B adds exactly one entry, at
        // index 2.
        first.clear();
        new RxManager().post("coupon", "B");
        assertEquals("second B", got.get(2));
        assertEquals(3, got.size());
    }
}
