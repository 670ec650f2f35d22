package com.cyviro.pure2d.game.billing.impl;

import com.cyviro.pure2d.game.service.billing.util.BillingResult;
import com.cyviro.pure2d.game.service.billing.util.ResultListener;

/**
 * Billing 'ResultListener' implementation. Records whether setup succeeded in the owning
 * service and forwards the result to another {@link ResultListener}.
 */
public final class ForwardingResultListener
    implements ResultListener {
    /** The host service */
    final GoogleBillingService owner;
    final ResultListener delegate;

    /**
     * Constructor
     * @param owner the service that is told whether setup succeeded.
     * @param delegate the listener the result is forwarded to.
     */
    public ForwardingResultListener(
        final GoogleBillingService owner,
        final ResultListener delegate
    ) {
        this.owner = owner;
        this.delegate = delegate;
    }

    /** {@inheritDoc} */
    @Override
    public final
    void onResult(
        final BillingResult pResult
        ) {
        // setupComplete is recorded before forwarding, so the delegate already sees the new state.
        // A failed result clears it, which makes dispose() do nothing.
        owner.setupComplete = pResult.isSuccess();
        delegate.onResult(pResult);
    }
}
