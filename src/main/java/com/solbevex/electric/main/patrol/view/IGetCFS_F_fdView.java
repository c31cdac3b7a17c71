package com.solbevex.electric.main.patrol.view;

import com.solbevex.electric.main.patrol.entity.CFS_F_fd;

import java.util.List;
import java.util.Map;

/**
 * Hazards: getFdParams gives ck_uid and/or userid (company code).
 */
public interface IGetCFS_F_fdView {
    Map<String, Object> getFdParams();

    void showFdData(List<CFS_F_fd> fds);

    void setFdError(String msg);
}
