/*
 * Robolectric unit tests, each checking one small component against fixed inputs and expected
 * values. The shared Application from RuntimeEnvironment supplies the context for views and for
 * layout inflation.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.berserk.luckydiamond.R;
import com.example.apptempsdk.DataBinderMapperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import a4.i_2;
import a4.j_2;
import a4.l_2;
import app.frames.Frame;
import app.frames.FrameSource;
import app.identity.AppSetIdClient;
import app.identity.GateKeeper;
import databinding.ActivityMainBinding;
import databinding.ActivityPolicyBindingImpl;
import g3.b_2;
import ui.animation.ArgbEvaluator;
import ui.animation.ChildrenAlphaProperty;
import ui.animation.Interpolators;
import ui.state.ExtendableSavedState;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appSetIdFallsBackOrExplainsByStatus() {
        // Runnable::run as the executor runs each submitted task at once on the calling thread, so
        // results are ready before the assertions.
        r3.g_2 fallback = new r3.g_2(Runnable::run);
        AppSetIdClient client = new AppSetIdClient(0, new r3.k_2(fallback));

        // Status codes 43001 and 17 must both make the client return the fallback's id in place of
        // the failure.
        for (int code : new int[]{43001, 17}) {
            assertEquals(fallback.id, ((i_2<?>) client.b(l_2.d(new b_2(code)))).getResult());
        }
        // Statuses 43000 and 15 are not replaced; instead they become failures whose message
        // explains the status.
        assertTrue(((i_2<?>) client.b(l_2.d(new b_2(43000)))).g().getMessage().contains("internal error"));
        assertTrue(((i_2<?>) client.b(l_2.d(new b_2(15)))).g().getMessage().contains("timed out"));
        // Any other status, here 8, must come back as the very same task object.
        i_2<?> other = l_2.d(new b_2(8));
        assertSame(other, client.b(other));
        // A successful task is also handed back as the same instance.
        j_2<String> success = new j_2<>();
        success.b("id");
        assertSame(success.a, client.b(success.a));
    }

    @Test
    public void gateKeeperIsAValue() {
        // Equality needs both name and value to match. For the same name, the hash with true must
        // be exactly one more than with false.
        GateKeeper on = new GateKeeper("door", true);
        assertEquals(new GateKeeper("door", true), on);
        assertNotEquals(new GateKeeper("door", false), on);
        assertNotEquals(new GateKeeper("gate", true), on);
        assertEquals(1, on.hashCode() - new GateKeeper("door", false).hashCode());
        // toString lists both fields in declaration order.
        assertEquals("GateKeeper(name=door, value=true)", on.toString());
    }

    @Test
    public void framesGiveThePieceRows() {
        // The expected rows match FrameSet's O piece for source 1 and T for source 2. Index 4 on
        // T's four rotations wraps to rotation 0, the 111 over 010 shape.
        FrameSource source = new FrameSource(1, FrameSource.Palette.BLUE);
        assertArrayEquals(new byte[][]{{1, 1}, {1, 1}}, source.getFrameData(0));
        assertArrayEquals(new byte[][]{{1, 1, 1}, {0, 1, 0}}, new FrameSource(2, FrameSource.Palette.BLUE).getFrameData(4));
        assertEquals(5, source.offset.x);
        assertEquals(0, source.offset.y);
        // A row holding a non-digit character is expected to fail with NumberFormatException.
        assertThrows(NumberFormatException.class, () -> new Frame(2).addRow("1a"));
    }

    @Test
    public void argbBlendsInLinearLight() {
        int black = 0xFF000000;
        int white = 0xFFFFFFFF;
        assertEquals(black, ArgbEvaluator.instance.evaluate(0f, black, white));
        assertEquals(white, ArgbEvaluator.instance.evaluate(1f, black, white));
        // The expected 0xBA (186) fits encoding linear 0.5 with a 2.2 gamma: 0.5^(1/2.2) is about
        // 0.73, and times 255 that is about 186. A plain average of the stored values would give
        // about 0x80.
        assertEquals(0xFFBABABA, ArgbEvaluator.instance.evaluate(0.5f, black, white));
    }

    @Test
    public void childrenAlphaReachesEveryChild() {
        FrameLayout group = new FrameLayout(app);
        group.addView(new View(app));
        group.addView(new View(app));
        // With no alpha set, the property reads 1, the views' default alpha.
        assertEquals(1f, ChildrenAlphaProperty.instance.get(group));

        // Setting the property must write the same alpha to each child, as the reads of both
        // children confirm.
        ChildrenAlphaProperty.instance.set(group, 0.25f);
        assertEquals(0.25f, ChildrenAlphaProperty.instance.get(group));
        assertEquals(0.25f, group.getChildAt(0).getAlpha(), 0f);
        assertEquals(0.25f, group.getChildAt(1).getAlpha(), 0f);
    }

    @Test
    public void curvesRunFromZeroToOne() {
        for (Interpolator curve : new Interpolator[]{Interpolators.fastOutSlowIn, Interpolators.fastOutLinearIn, Interpolators.linearOutSlowIn}) {
            // Each curve must start at 0 and end at 1 within 0.01.
            assertEquals(0f, curve.getInterpolation(0f), 0.01f);
            assertEquals(1f, curve.getInterpolation(1f), 0.01f);
        }
        // Halfway through, fastOutSlowIn must be ahead of the linear curve.
        assertTrue(Interpolators.fastOutSlowIn.getInterpolation(0.5f) > Interpolators.linear.getInterpolation(0.5f));
    }

    @Test
    public void savedStateKeepsEachKeyWithItsBundle() {
        Bundle first = new Bundle();
        first.putInt("n", 1);
        Bundle second = new Bundle();
        second.putString("s", "two");
        // The parcel is written in the order the creator is expected to read it: a null super
        // state, the entry count, the keys, then the bundles. setDataPosition(0) rewinds it before
        // reading.
        Parcel in = Parcel.obtain();
        in.writeParcelable(null, 0);
        in.writeInt(2);
        in.writeStringArray(new String[]{"a", "b"});
        in.writeTypedArray(new Bundle[]{first, second}, 0);
        in.setDataPosition(0);

        Parcel out = Parcel.obtain();
        // Reading, writing back out and reading again checks that writeToParcel produces the
        // layout that createFromParcel accepts.
        ExtendableSavedState.CREATOR.createFromParcel(in).writeToParcel(out, 0);
        out.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(out);

        // After the round trip, both keys must still sit in order with their own bundles.
        assertEquals(2, state.states.d);
        assertEquals("a", state.states.h(0));
        assertEquals(1, state.states.j(0).getInt("n"));
        assertEquals("b", state.states.h(1));
        assertEquals("two", state.states.j(1).getString("s"));
    }

    @Test
    public void binderMapperBindsByLayoutAndTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        LayoutInflater inflater = LayoutInflater.from(app);
        View main = inflater.inflate(R.layout.activity_main, null);
        View policy = inflater.inflate(R.layout.activity_policy, null);
        // A layout id paired with a view inflated from that same layout must give that layout's
        // binding class.
        assertTrue(mapper.getDataBinder(null, main, R.layout.activity_main) instanceof ActivityMainBinding);
        assertTrue(mapper.getDataBinder(null, policy, R.layout.activity_policy) instanceof ActivityPolicyBindingImpl);

        // A main-layout view with the policy id must throw IllegalArgumentException. A bare View
        // that came from no layout must throw a RuntimeException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, main, R.layout.activity_policy));
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View(app), R.layout.activity_main));
        // An id that names no layout must give null rather than throw.
        assertNull(mapper.getDataBinder(null, main, R.string.app_name));
    }
}
