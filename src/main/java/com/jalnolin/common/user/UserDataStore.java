/*
 * Declares storage for the signed-in user, their company context and the last selected company id.
 * Company ids are read back both synchronously and as an Observable list.
 */
package com.jalnolin.common.user;

import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.model.UserCompanyRel;
import com.jalnolin.common.model.UserContext;

import java.util.List;

import rx.Observable;

public interface UserDataStore {

    String KEY_SERVER_ID = "ws_server_id_";
    String KEY_CLIENT_ID = "ws_client_id_";

    SysUser getUser();

    boolean updateUser(SysUser newUser);

    void createUser(SysUser newUser);

    void clearUser();

    void setUserContext(UserContext userContext);

    void setUserContext(List<UserCompanyRel> userCompanyRels);

    void setUserContext(UserContext userContext, MainRepository mainRepository);

    Observable<List<Long>> availableCompanies();

    /**
     * UserCompanyManagerImpl treats a stored value of zero or less as no company and writes 0 here
     * to clear the selection.
     */
    void setLastCompany(long companyId);

    long getLastCompany();

}
