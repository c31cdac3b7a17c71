/*
 * Contract for searching Payment_maintenace records by a name keyword.
 */
package com.solbevex.electric.main.setting.biz;

import com.solbevex.electric.main.setting.entity.Payment_maintenace;

import java.util.List;

import rx.Observable;

public interface IGetPaymentMaintenaceBiz {
    Observable<List<Payment_maintenace>> getData(String name);
}
