/*
 * Drives the add/edit-company screen. Each action sends a request to SysManRepository or
 * PermissionsController on an IO thread, returns to the main thread, and reports to the view
 * through a message or a setIntent call. Creating a company can chain a member invite for a chosen
 * manager before the view is told about the new company. The id of the company being created or
 * loaded is kept in mCompanyId and read back through getCompanyId. Every callback checks
 * isViewAttached first, so results that arrive after the view detaches are dropped.
 */
package com.jalnolin.application.company.addcompany;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;

import com.jalnolin.application.company.companyStructure.CompanyStructureActivity;
import com.jalnolin.common.dagger.qualifiers.AppType;
import com.jalnolin.common.dagger.qualifiers.UserId;
import com.jalnolin.common.data.main.MainRepository;
import com.jalnolin.common.data.sysman.SysManRepository;
import com.jalnolin.common.model.Company;
import com.jalnolin.common.permission.PermissionsController;
import com.jalnolin.common.service.impl.sysman.DeleteCompanyArgs;
import com.jalnolin.common.service.impl.sysman.InviteMemberArgs;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.user.UserCompanyManager;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import javax.inject.Inject;

import org.apache.log4j.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Creates a child company, or edits or deletes the current one, and uploads its logo.
 */
public class AddCompanyPresenter extends MvpBasePresenter<AddCompanyView> {
    /**
     * Passed to every SimpleSubscriber this presenter creates.
     */
    private final Logger mLogger = Logger.getLogger(getClass());
    private final QiniuService mQiniuService;
    private final SysManRepository mSysManRepository;
    private final FragmentManager mFragmentManager;
    private final PermissionsController mPermissionsController;
    private final MainRepository mMainRepository;
    /**
     * Both are sent with each addCompany request, and mAppType also goes into delete arguments;
     * mUserId is handed to the view as the new company's creator.
     */
    private final int mAppType;
    private final long mUserId;
    private final UserCompanyManager mUserCompanyManager;
    /**
     * Stays 0 until addCompany succeeds or getCompanyInfo is called; getCompanyInfo sets it before
     * its request finishes, even if that request then fails.
     */
    private long mCompanyId;

    @Inject
    AddCompanyPresenter(QiniuService qiniuService, SysManRepository sysManRepository, FragmentManager fragmentManager,
                        PermissionsController permissionsController, MainRepository mainRepository, @AppType int appType,
                        @UserId long userId, UserCompanyManager userCompanyManager) {
        mQiniuService = qiniuService;
        mSysManRepository = sysManRepository;
        mFragmentManager = fragmentManager;
        mPermissionsController = permissionsController;
        mMainRepository = mainRepository;
        mAppType = appType;
        mUserId = userId;
        mUserCompanyManager = userCompanyManager;
    }

    /**
     * Gives callers the same QiniuService instance this presenter uploads logos with.
     */
    QiniuService qiniuService() {
        return mQiniuService;
    }

    long getCompanyId() {
        return mCompanyId;
    }

    /**
     * Sends a new company with id 0 and deleted 0; pid is parsed in company(), so a bad pid throws
     * before any request goes out. A null manager skips the invite step.
     */
    void addCompany(final String name, String pid, String addr, String contact, String tel, String desc, String logo,
                    final InviteMemberArgs.UsersBean manager) {
        Company company = company(0, name, pid, addr, contact, tel, desc, logo, 0);
        mSysManRepository.addCompany(company, mUserId, mAppType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Company>(mLogger) {
                    // A null result means no company was created; only in that case is mCompanyId
                    // left unchanged.
                    @Override
                    public void onNext(final Company added) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (added == null) {
                            getView().showMessage("创建公司失败");
                        } else if (manager == null) {
                            mCompanyId = added.id;
                            getView().setIntent(added.id, added.name, mUserId);
                        } else {
                            mCompanyId = added.id;
                            // The manager picked on the form joins the new company before its
                            // structure opens.
                            mSysManRepository.inviteMember(added.id, 0, Collections.singletonList(manager))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                                        // The view moves on to the new company whether or not the
                                        // invite succeeded; a failed invite only adds a message
                                        // first.
                                        @Override
                                        public void onNext(Boolean ok) {
                                            if (!isViewAttached()) {
                                                return;
                                            }
                                            if (!ok) {
                                                getView().showMessage("添加管理员失败");
                                            }
                                            getView().setIntent(added.id, added.name, mUserId);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Saves changes to an existing company, keeping its id and passing deleted through as given;
     * pid must parse as a long, as in addCompany.
     */
    void editCompany(long id, final String name, String pid, String addr, String contact, String tel, String desc,
                     String logo, int deleted) {
        mSysManRepository.updateCompany(company(id, name, pid, addr, contact, tel, desc, logo, deleted))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean ok) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The UserCompanyManager is notified first, so other listeners see the
                        // change before this screen closes with the refresh flag and the new name.
                        if (ok) {
                            mUserCompanyManager.notifyCompanyChanged();
                            getView().setIntent(CompanyStructureActivity.MESSAGE_FALG_REFRESH, name);
                        } else {
                            getView().showMessage("保存失败");
                        }
                    }
                });
    }

    /**
     * Asks the server to delete the company with this id for the current app type; on success the
     * screen closes with the back flag and no name.
     */
    void delCompany(long id) {
        DeleteCompanyArgs args = new DeleteCompanyArgs();
        args.apptype = mAppType;
        args.company = id;
        mSysManRepository.del_company(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean ok) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (ok) {
                            getView().setIntent(CompanyStructureActivity.MESSAGE_FALG_BACK, null);
                        } else {
                            getView().showMessage("删除失败");
                        }
                    }
                });
    }

    /**
     * The delete button shows when the user may delete this company.
     */
    void canDelCompany(final long id) {
        // There is no subscribeOn here, so the check runs on whatever thread canDeleteCompany's
        // observable uses; only the result moves to the main thread.
        mPermissionsController.canDeleteCompany(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Boolean>(mLogger) {
                    @Override
                    public void onNext(Boolean can) {
                        if (isViewAttached()) {
                            // A zero id, which addCompany uses for a company not yet created,
                            // hides the button even when can is true: id 0 with can true gives
                            // false, and id 42 with can true gives true.
                            getView().showDelBottom(id != 0 && can);
                        }
                    }
                });
    }

    /**
     * Records id first, so getCompanyId returns it at once; a null company from the server leaves
     * the form as it is.
     */
    void getCompanyInfo(long id) {
        mCompanyId = id;
        mSysManRepository.companyInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Company>(mLogger) {
                    @Override
                    public void onNext(Company company) {
                        if (company != null && isViewAttached()) {
                            getView().setCompanyInfo(company);
                        }
                    }
                });
    }

    /**
     * Uploads the cropped logo and hands its key to the view.
     */
    void handleCropResult(Intent data) throws IOException {
        // UCrop puts the cropped image's Uri into the result intent; without one there is nothing
        // to upload, so the caller gets an IOException instead.
        Uri cropped = UCrop.getOutput(data);
        if (cropped == null) {
            throw new IOException("no crop output");
        }
        // The file at the cropped path is uploaded through QiniuService with the fragment manager,
        // and only the key passed to onComplete reaches the view.
        mQiniuService.upload(new File(cropped.getPath()), mFragmentManager, new QiniuService.CompleteHandler() {
            @Override
            public void onComplete(File file, String key) {
                if (isViewAttached()) {
                    getView().setLogoImageKey(key);
                }
            }
        });
    }

    /**
     * Builds the Company sent to the server, with logo filling both imgurl and logo.
     * Long.parseLong makes pid strict: "12" gives 12, while null, "" or "1a" throws
     * NumberFormatException on the calling thread.
     */
    private static Company company(long id, String name, String pid, String addr, String contact, String tel,
                                   String desc, String logo, int deleted) {
        Company company = new Company();
        company.id = id;
        company.name = name;
        company.pid = Long.parseLong(pid);
        company.addr = addr;
        company.contact = contact;
        company.tel = tel;
        company.imgurl = logo;
        company.logo = logo;
        company.deleted = deleted;
        return company;
    }
}
