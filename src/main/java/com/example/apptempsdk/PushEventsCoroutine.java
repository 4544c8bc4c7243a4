/*
 * Coroutine body that posts an event payload to the configured event endpoints until one accepts
 * it. It walks EntryApp.devConfig's endpoint list, calling MainActivity.sendEvent for each URL and
 * waiting after each failure. When a list is used up it rebuilds the iterator and starts over, so
 * it keeps retrying while endpoints exist. On success it sets the shared BooleanRef, saves a value
 * and a flag in the activity's prefs, and stops. The label field records where a suspension
 * happened, and the spill fields carry locals across resumptions.
 */
package com.example.apptempsdk;

import a8.d0_2;
import a8.e0_2;
import a8.o0_2;

import com.example.apptempsdk.entity.DevConfig;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref;

import l7.d_2;
import l7.f_2;

import n7.e_2;
import n7.h_2;

import r7.p_2;

@e_2(c = "com.example.apptempsdk.MainActivity$tryToPushEvents$1", f = "MainActivity.kt", l = {489, 499}, m = "invokeSuspend")
public final class PushEventsCoroutine extends h_2 implements p_2 {
    // currentActivity, currentPayload, endpoints and result are saved before each suspension and
    // restored on resume.
    public MainActivity currentActivity;
    public String currentPayload;
    public Iterator endpoints;
    public int label;
    public Object result;
    // Shared with the caller: a true value makes a run end at once and lets the caller see that
    // delivery worked.
    public final Ref.BooleanRef succeeded;
    public final MainActivity activity;
    public final String payload;

    public PushEventsCoroutine(MainActivity activity, String payload, d_2 completion, Ref.BooleanRef succeeded) {
        super(completion);
        this.succeeded = succeeded;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final d_2<Unit> create(Object value, d_2<?> completion) {
        // The argument lands in result, which is later reused to hold the BooleanRef across
        // suspensions.
        PushEventsCoroutine coroutine = new PushEventsCoroutine(this.activity, this.payload, completion, this.succeeded);
        coroutine.result = value;
        return (d_2<Unit>) (d_2) coroutine;
    }

    @Override
    public final Object h(Object first, Object second) {
        // Each call builds a fresh instance, so execution starts at label 0.
        return ((PushEventsCoroutine) (Object) this.create(first, (d_2) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Ref.BooleanRef succeededRef;
        MainActivity mainActivity;
        String eventPayload;
        Iterator endpointIterator = null;
        int step;
        // label 0 is the first entry. label 1 resumes after sendEvent, so step 2 checks its
        // Boolean. label 2 resumes after the wait, so step 1 moves on to the next endpoint.
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(outcome);
                succeededRef = this.succeeded;
                mainActivity = this.activity;
                eventPayload = this.payload;
                step = 0;
                break;
            }
            case 1:
                endpointIterator = this.endpoints;
                eventPayload = this.currentPayload;
                mainActivity = this.currentActivity;
                succeededRef = (Ref.BooleanRef) this.result;
                ResultKt.throwOnFailure(outcome);
                step = 2;
                break;
            case 2:
                endpointIterator = this.endpoints;
                eventPayload = this.currentPayload;
                mainActivity = this.currentActivity;
                succeededRef = (Ref.BooleanRef) this.result;
                ResultKt.throwOnFailure(outcome);
                step = 1;
                break;
            default:
                throw new IllegalStateException(o3.a_2.o(-1722281882819L));
        }

        // Tries every configured endpoint until one of them accepts the events
        while (true) {
            switch (step) {
                case 0:
                    // Stops before sending anything if an earlier run already succeeded.
                    if (succeededRef.element) {
                        return Unit.INSTANCE;
                    }
                    // A missing config or endpoint list leaves step at 0 and ends the run. An
                    // empty list ends it too.
                    DevConfig config = EntryApp.devConfig;
                    if (config != null) {
                        Iterable urls = config.getEventApiEndpoint();
                        if (urls != null) {
                            endpointIterator = urls.iterator();
                            step = 1;
                        }
                    }
                    // Without an endpoint to try there is nothing to wait for
                    if (step == 0 || !endpointIterator.hasNext()) {
                        return Unit.INSTANCE;
                    }
                    continue;
                case 1:
                    // With endpoints [A, B], a failure on B leaves the iterator empty, so step 0
                    // rebuilds it and A is tried again.
                    if (!endpointIterator.hasNext()) {
                        step = 0;
                        continue;
                    }
                    String currentUrl = (String) endpointIterator.next();
                    // State is saved and label set to 1 before the call, so a suspended sendEvent
                    // resumes in case 1.
                    this.result = succeededRef;
                    this.currentActivity = mainActivity;
                    this.currentPayload = eventPayload;
                    this.endpoints = endpointIterator;
                    this.label = 1;
                    Object sendResult = MainActivity.sendEvent(mainActivity, currentUrl, eventPayload, this);
                    if (sendResult == suspended) {
                        return suspended;
                    }
                    // sendEvent finished without suspending, so its value is checked directly.
                    outcome = sendResult;
                    step = 2;
                    continue;
                default:
                    // Assumes sendEvent returns a Boolean, and a null result would throw here.
                    boolean success = (Boolean) outcome;
                    if (success) {
                        succeededRef.element = success;
                        mainActivity.prefs().setStoredValue(o3.a_2.o(-1709396980931L));
                        mainActivity.prefs().setFlag(true);
                        return Unit.INSTANCE;
                    }
                    // The same spill as before the send, but label 2 makes the resume skip the
                    // result check and continue with the next endpoint.
                    this.result = succeededRef;
                    this.currentActivity = mainActivity;
                    this.currentPayload = eventPayload;
                    this.endpoints = endpointIterator;
                    this.label = 2;

                    // Wait before trying the next endpoint
                    a8.g_2 waiter = new a8.g_2<>(o0_2.w(this));
                    waiter.n();
                    f_2.b_2 element = waiter.f.b(l7.e_2.a_2.a);
                    e0_2 delay;
                    if (element instanceof e0_2) {
                        delay = (e0_2) element;
                    } else {
                        delay = null;
                    }
                    if (delay == null) {
                        delay = d0_2.a;
                    }
                    delay.A(waiter);
                    Object waitResult = waiter.m();
                    // A wait that ends without suspending is normalized to Unit, and the loop goes
                    // on at once.
                    if (waitResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        waitResult = Unit.INSTANCE;
                    }
                    if (waitResult == suspended) {
                        return suspended;
                    }
                    step = 1;
            }
        }
    }
}
