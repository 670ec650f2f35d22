package com.cyviro.pure2d.game.billing;

import com.cyviro.pure2d.game.services.BaseService;

/**
 * Base class of the billing services, which provide in-app purchases.
 */
public abstract class BaseBillingService
        extends BaseService implements BillingService {
}
