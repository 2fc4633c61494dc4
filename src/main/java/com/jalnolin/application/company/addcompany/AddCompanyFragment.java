/*
 * Drives a screen that either creates a company or edits an existing one. It is the view half of a
 * Mosby MVP pair, and its presenter comes from the hosting AddCompanyActivity's component. Launch
 * arguments pick the mode: SET_UP_FLAG 1 creates a child company under pid with an optional
 * manager, and 2 loads currCompany for editing and deletion. The save menu item checks the name
 * and passes the form fields and logoKey to the presenter, which reports back through the
 * AddCompanyView callbacks. Logo and manager picking start other activities and finish in
 * onActivityResult, keyed by request code.
 */
package com.jalnolin.application.company.addcompany;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.codinguser.android.contactpicker.ContactsPickerActivity;
import com.jalnolin.application.R;
import com.jalnolin.application.company.companyMemberList.AddMemberByHandActivity;
import com.jalnolin.application.company.companyMemberList.CompanyMemberManagerActivity;
import com.jalnolin.application.company.companyStructure.CompanyStructureActivity;
import com.jalnolin.application.main.v2.OnBackPressedListener;
import com.jalnolin.common.app.imageselector.ImageConfig;
import com.jalnolin.common.app.imageselector.ImageSelector;
import com.jalnolin.common.app.imageselector.PicassoLoader;
import com.jalnolin.common.model.Company;
import com.jalnolin.common.model.SysUser;
import com.jalnolin.common.service.impl.sysman.InviteMemberArgs;
import com.jalnolin.common.thirdparty.qiniu.QiniuService;
import com.jalnolin.common.utils.Rx;
import com.jalnolin.common.utils.SimpleSubscriber;
import com.jalnolin.common.utils.Utils;
import com.jalnolin.common.widget.TextInputView2;
import com.jalnolin.common.widget.TextItemView;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

import rx.functions.Action1;

public class AddCompanyFragment extends MvpFragment<AddCompanyView, AddCompanyPresenter>
		implements AddCompanyView,   OnBackPressedListener {

	/**
	 * Manager attached when a company is created. It stays null until a contact pick (10023) or a
	 * manual entry (10022) returns, and is then passed unchanged to presenter.addCompany.
	 */
	private InviteMemberArgs.UsersBean user;
	
	@Nullable
	@BindView(R.id.company_logo)
	ImageView company_logo;

	@Nullable
	@BindView(R.id.company_name)
	TextInputView2 mName;

	@Nullable
	@BindView(R.id.company_addr)
	TextInputView2 company_addr;

	@Nullable
	@BindView(R.id.company_tel)
	TextInputView2 company_tel;

	@Nullable
	@BindView(R.id.company_contact)
	TextInputView2 company_contact;

	@Nullable
	@BindView(R.id.delete_company)
	Button delete_company;
	
	@Nullable
	@BindView(R.id.tv_add_manager_user)
	TextItemView tv_add_manager_user;


	@Nullable
	@BindView(R.id.tv_set_company_type)
	TextItemView tv_set_company_type;


	//服务器路径保存
	String logoKey;

	//界面是新增还是修改上级的标志
	int setUpFlag = 1;
	// 用于父公司id
	long pid;
	//当前公司id
	long currCompany;
	long company;

	/**
	 * Null until the presenter delivers the loaded company through setCompanyInfo. Edit-mode save
	 * and the back-press comparison both depend on it being set.
	 */
	Company companyInfo;

	private Logger mLogger = Logger.getLogger(getClass());

	/**
	 * Returns a fragment with no arguments. Unless a Bundle is set before onViewCreated, setUpFlag
	 * stays 1 (create mode) and pid and currCompany stay 0.
	 */
	public static AddCompanyFragment newInstance() {
		return new AddCompanyFragment();
	}
  
	@NonNull
	@Override
	public AddCompanyPresenter createPresenter() {
		// Casting the host means this fragment only works inside AddCompanyActivity; any other
		// host throws ClassCastException.
		return ((AddCompanyActivity) getActivity()).component.providesAddCompanyPresenter();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_add_company, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setHasOptionsMenu(true);
		// Binding must come before the mode branch below, because that branch touches the bound
		// rows and buttons.
		ButterKnife.bind(this, view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		//获取传来的数据
		Bundle bundle = getArguments();
		// With no arguments the field defaults stay in force, so the screen opens in create mode.
		if (null != bundle){
			//设置界面标志
			setUpFlag = bundle.getInt("SET_UP_FLAG");
			company = bundle.getLong("company");
			//当前公司id
			currCompany = bundle.getLong("currCompany");
			//当前公司pid
			pid = bundle.getLong("pid");
		}
		// In edit mode the company details are fetched asynchronously and the fields are filled
		// later by setCompanyInfo. In both modes canDelCompany is called afterwards, and its
		// showDelBottom reply can hide the delete button shown here.
		if(setUpFlag == 2){
			presenter.getCompanyInfo(currCompany);
			//显示删除按钮
			delete_company.setVisibility(View.VISIBLE);
			tv_add_manager_user.setVisibility(View.GONE);
			tv_set_company_type.setVisibility(View.GONE);
		}else {
			tv_add_manager_user.setVisibility(View.VISIBLE);
			tv_set_company_type.setVisibility(View.VISIBLE);
		}

		//判断删除按钮是否显示
		presenter.canDelCompany(currCompany);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.activity_add_company, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returns true only when a save was dispatched. An empty name returns false, so the menu
		// event is not consumed.
		boolean handle = false;

		switch (item.getItemId()) {
			case R.id.add_company_save:
				//隐藏软键盘
				InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				View focus = getActivity().getCurrentFocus();
				if (focus != null) {
					im.hideSoftInputFromWindow(focus
							.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}

				String name = mName.getText().toString();
				String addr = company_addr.getText().toString();
				String tel = company_tel.getText().toString();
				String contact = company_contact.getText().toString();
				// Only the name is required; an empty address, phone or contact is sent as an
				// empty string.
				if (TextUtils.isEmpty(name)){
					Snackbar.make(mName,"请输入公司名称" ,Snackbar.LENGTH_SHORT ).show();
				}else {
					if (setUpFlag == 1){
						//新增下级
						presenter.addCompany(name, String.valueOf(pid), addr, contact, tel, "", logoKey,user);
					}else if (companyInfo != null) {
						// Editing sends only once companyInfo has loaded. Before that, a save does
						// nothing but still returns true. pid here is the parent id copied from
						// the loaded company.
						presenter.editCompany(currCompany,name,String.valueOf( pid),addr,contact,tel,"",logoKey,companyInfo.deleted);
					}
					handle = true;
				}
				break;
		}

		return handle;
	}

	@Override
	public void showMessage(String message) {
		Snackbar.make(mName,message,Snackbar.LENGTH_SHORT).show();
	}


	@Override
	public void setLogoImageKey(String imageKey) {
			// A null or empty key is ignored, so the previous logo and logoKey stay as they were.
			if (! TextUtils.isEmpty(imageKey)) {
				logoKey = imageKey;
				qiniuService().loadImage(imageKey, company_logo);
			}
		}

	//获取七牛
	QiniuService qiniuService() {
		// Image loading goes through the presenter's service, so the presenter must exist before a
		// logo key arrives.
		return presenter.qiniuService();
	}

	@Override
	public void showSnackbar(@StringRes int resId) {
		Snackbar.make(mName,getString(resId),Snackbar.LENGTH_SHORT).show();
	}

	@Override
	public void setIntent(long companyId, String name, long creator) {
		// Opens the structure screen for the company just created, marking the user as admin,
		// manager and owner.
		Intent intent = new Intent(getContext(), CompanyStructureActivity.class);
		intent.putExtra("company_isadmin", true);  // 标记用户是否是管理员
		intent.putExtra("company_name", name);  // 公司名
		intent.putExtra("company_id", companyId);
		intent.putExtra("manager", true);
		intent.putExtra("isowner", true);
		intent.putExtra("creator", creator);     // 记录创造者
		startActivity(intent);
	}

	@Optional
	@OnClick(R.id.tv_add_manager_user)
	void addManagerUser(View view) {
		// The dialog emits the chosen row index: 0 for manual entry, 1 for the phone's contacts.
		// Each index goes to addCompany.
		Rx.listDialog(getContext(), "置顶管理员",
				new String[]{"手动输入添加", "从手机通讯录添加"})
				.subscribe(new Action1<Integer>() {
					@Override
					public void call(Integer integer) {
						addCompany(integer);
					}
				});
	}

	/**
	 * Maps a dialog index to the activity to launch. The result comes back through
	 * onActivityResult under 10022 for manual entry or 10023 for the contact picker.
	 */
	private void addCompany(int position) {
		switch (position) {
			case 0:
				Intent intent = new Intent(getContext(), AddMemberByHandActivity.class);
				startActivityForResult(intent, 10022);
				break;
			case 1:
				Intent pickIntent = new Intent(getContext(), ContactsPickerActivity.class);
				ArrayList<String> hasList = new ArrayList<String>();
				pickIntent.putExtra("CONTACT_PICK_FLAG", 1001);
				pickIntent.putStringArrayListExtra("company_haslist", hasList);
				startActivityForResult(pickIntent, 10023);
				break;
			case 2:
				ArrayList<Integer> petlist = new ArrayList<Integer>();
				Intent intent2 = new Intent(getContext(), CompanyMemberManagerActivity.class);
				intent2.putIntegerArrayListExtra("hasList", petlist);
				intent2.putExtra("company", presenter.getCompanyId());
				getActivity().startActivityForResult(intent2, 10021);
				break;
		}
	}

	@Override
	public void setCompanyInfo(Company company) {
		// Tags keep the loaded values as a baseline, so onBackPressed can tell whether the user
		// changed the text set just after.
		this.companyInfo = company;
		mName.setTag(company.name);
		company_addr.setTag(company.addr);
		company_tel.setTag(company.tel);
		company_contact.setTag(company.contact);
		//设置值
		mName.setText(company.name);
		company_addr.setText(company.addr);
		company_tel.setText(company.tel);
		company_contact.setText(company.contact);
		// The stored parent id is replaced by the loaded one, so an edit-mode save keeps the
		// company under its current parent.
		pid = company.pid;
		setLogoImageKey(company.imgurl);
	}

	@Override
	public void setIntent(int flag, String companyName) {
		// Returns the flag and the company name to the calling activity as RESULT_OK, then closes
		// this screen.
		Intent intent = new Intent();
		intent.putExtra("flag", flag);
		intent.putExtra("editName", companyName);
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	@Override
	public void showDelBottom(boolean isShow) {
		delete_company.setVisibility(isShow?View.VISIBLE:View.GONE);
	}

	@Optional
	@OnClick(R.id.image_button_camera)
	void addLogo() {
		// Opens the image selector only if read-storage permission is granted. A denial produces
		// no message and nothing else happens.
		RxPermissions.getInstance(getContext())
			.request(Manifest.permission.READ_EXTERNAL_STORAGE)
			.subscribe(new SimpleSubscriber<Boolean>(mLogger) {
				@Override
				public void onNext(Boolean aBoolean) {
					if (aBoolean) {
							ImageConfig imageConfig
									= new ImageConfig.Builder(
									new PicassoLoader())
									// 标题的背景颜色
									.titleBgColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
									// 提交按钮字体的颜色
									.titleSubmitTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
									// 标题颜色
									.titleTextColor(ContextCompat.getColor(getActivity(), R.color.white))
									// 开启单选
									.singleSelect()
									// 开启拍照功能
									.showCamera()
									.build();

							ImageSelector.open(AddCompanyFragment.this, imageConfig);
					}
				}
			});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are told apart by request code: crop, image selection, contact pick (10023),
		// manual entry (10022) and member selection (10021). For 10021 to 10023, a result other
		// than RESULT_OK is ignored.
		if (requestCode == UCrop.REQUEST_CROP) {
			//裁剪成功
			if (resultCode == Activity.RESULT_OK) {
				try {
					//更新头像的Key
					presenter.handleCropResult(data);
				} catch (IOException e) {
					mLogger.error("",e);
				}
				//裁剪出错
			} else if (resultCode == UCrop.RESULT_ERROR) {
				Throwable cropError = UCrop.getError(data);
				mLogger.error("",cropError);
				Toast.makeText(getContext(), "不支持的文件类型", Toast.LENGTH_SHORT).show();
			}
			//选择图片后开启裁剪
		} else if (requestCode == ImageSelector.IMAGE_REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					// The selector is set to single selection, so only the first path is used.
					List<String> pathList = data.getStringArrayListExtra("select_result");
					//获取图片Uri
					Uri mUri = Utils.pathToUri(getActivity(), pathList.get(0));
					//路径转Uri
					if (null == mUri) {
						// If the path cannot be resolved to a content Uri, a file Uri is built
						// from the raw path instead.
						mUri = Uri.fromFile(new File(pathList.get(0)));
					}
					//开启裁剪
					startCropActivity(mUri);
				}
			}
		//获取联系人电话
		} else if (requestCode == 10023 && resultCode == Activity.RESULT_OK) {
			// The number is shown raw on screen but stored parsed, e.g. the same parsed string
			// becomes both phone and account.
			String phone = data.getStringExtra("phone_number");
			String name = data.getStringExtra("contact_name");
			// Shows the picked contact as the name on one line and the phone number on the next,
			// and keeps it as the manager, its parsed number as both phone and account.
			tv_add_manager_user.setText(String.format(Locale.US, "%s\n%s", name, phone));
			user = new InviteMemberArgs.UsersBean();
			user.setName(name);
			user.setPhone(Utils.parsePhoneNumber(phone));
			user.setAccount(Utils.parsePhoneNumber(phone));
		//获取手动添加的管理员
		} else if (requestCode == 10022 && resultCode == Activity.RESULT_OK) {
			// The manual-entry screen returns a serialized InviteMemberArgs under "members". Its
			// users list must be non-empty, or users.get(0) throws.
			InviteMemberArgs inviteArgs = (InviteMemberArgs) data.getSerializableExtra("members");
			List<InviteMemberArgs.UsersBean> users = inviteArgs.getUsers();
			// Only the first returned user is shown and kept as the manager.
			user = users.get(0);
			tv_add_manager_user.setText(String.format(Locale.US, "%s\n%s", users.get(0).getName(), users.get(0).getPhone()));
		//从现有成员中选取
		} else if (requestCode == 10021 && resultCode == Activity.RESULT_OK) {
			ArrayList<SysUser> mSelectList = data.getParcelableArrayListExtra("member_list_bean");
			for (int i = 0; i < mSelectList.size(); i++) {
				SysUser contact_select = mSelectList.get(i);
			}
		}
	}


	/**
	 * Every crop writes to the same cache file, so each new crop overwrites the last one. UCrop
	 * returns to this fragment under REQUEST_CROP.
	 */
	private void startCropActivity(@NonNull Uri uri) {
		//缓存到本地
		UCrop mUCrop = UCrop.of(uri, Uri.fromFile(new File(getContext().getCacheDir(), ".png")));
		mUCrop.start(getContext(), this);
	}

	@Optional
	@OnClick(R.id.delete_company)
	void deleteCompany(){
		// The company is deleted only after the user confirms; cancelling does nothing.
		Rx.confirmationDialog(getFragmentManager(), "确认删除？")
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean aBoolean) {
						if (aBoolean){
							presenter.delCompany(currCompany);
						}
					}
				});
	}

	/**
	 * Always returns false and closes the activity itself, either at once or after confirmation. A
	 * new company is never checked for unsaved input.
	 */
	@Override
	public boolean onBackPressed() {
		///// 新建后返回 //
		if (setUpFlag != 2){
			getActivity().finish();
			return false;
		}
		// Tags are reset from companyInfo once it has loaded, so the comparison uses the loaded values.
		if (companyInfo != null) {
			mName.setTag(companyInfo.name);
			company_addr.setTag(companyInfo.addr);
			company_tel.setTag(companyInfo.tel);
			company_contact.setTag(companyInfo.contact);
		}
		// 获取原来的值 //
		String oldName = (String) mName.getTag();
		String oleAddr = (String) company_addr.getTag();
		String oldTel = (String) company_tel.getTag();
		String oldContact = (String) company_contact.getTag();
		// 获取新输入的值 //
		String newName = mName.getText().toString();
		String newAddr = company_addr.getText().toString();
		String newTel = company_tel.getText().toString();
		String newContact = company_contact.getText().toString();
		// 判断是否修改了里面的值，修改了弹出框提示是否还要离开当前页面 //
		if ((oldName == null || !oldName.equals(newName)) ||
				(oleAddr == null || !oleAddr.equals(newAddr)) ||
				(oldTel == null || !oldTel.equals(newTel)) ||
				(oldContact == null || !oldContact.equals(newContact))){
			// 询问是否返回//
			Rx.confirmationDialog(getFragmentManager(), getString(R.string.confirmation_quit_edit))
					.subscribe(new Action1<Boolean>() {
						@Override
						public void call(Boolean aBoolean) {
							if (aBoolean){
								getActivity().finish();
							}
						}
					});
		}else {
			getActivity().finish();
		}
		return false;
	}
}
