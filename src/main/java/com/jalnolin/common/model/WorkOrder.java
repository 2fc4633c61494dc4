/*
 * Holds one work order record that moves through three channels: Gson JSON, the ORMLite table
 * "work_order", and Android Parcels. Each field takes its JSON name and its column name from the
 * same FIELD constant, so changing one key renames both at once. The nested constant classes hold
 * the integer codes that the int fields and record filters compare against. fromJSON fills only
 * @Expose fields. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, and CREATOR links the two. FIELD and its empty subclass JSON form a chain that
 * subclasses' JSON key classes extend with more keys.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.jetbrains.annotations.Nullable;

/**
 * 工单
 */
@DatabaseTable(tableName = "work_order")
public class WorkOrder implements Parcelable {
    /**
     * Primary key of the work_order table (id = true), so ORMLite lookups and updates match rows
     * on it. It is also the first value in the parcel layout.
     */
    @Expose
    @SerializedName(FIELD.ID)
    @DatabaseField(columnName = FIELD.ID, id = true)
    public long id;

    @Expose
    @SerializedName(FIELD.CODE)
    @DatabaseField(columnName = FIELD.CODE)
    public String code;

    /**
     * getWorkOrderType turns two values of this field, DEFECT (1) and Maintenance (8), into
     * display labels and returns null for every other value.
     */
    @Expose
    @SerializedName(FIELD.TASK_TYPE)
    @DatabaseField(columnName = FIELD.TASK_TYPE)
    public int task_type; //参考 TaskType

    @Expose
    @SerializedName(FIELD.COMPANY)
    @DatabaseField(columnName = FIELD.COMPANY)
    public long company;

    @Expose
    @SerializedName(FIELD.TASK_COUNT)
    @DatabaseField(columnName = FIELD.TASK_COUNT)
    public int task_count;

    @Expose
    @SerializedName(FIELD.TASK_CONTENT)
    @DatabaseField(columnName = FIELD.TASK_CONTENT)
    public String task_content;

    /**
     * The date fields here are long, while proc_report_date and real_report_date are int. Each is
     * parceled with the matching readLong/writeLong or readInt/writeInt, so changing a type means
     * changing both parcel methods the same way.
     */
    @Expose
    @SerializedName(FIELD.CREATE_DATE)
    @DatabaseField(columnName = FIELD.CREATE_DATE)
    public long create_date;

    @Expose
    @SerializedName(FIELD.CREATE_USER)
    @DatabaseField(columnName = FIELD.CREATE_USER)
    public int create_user;

    @Expose
    @SerializedName(FIELD.CREATE_USERNAME)
    @DatabaseField(columnName = FIELD.CREATE_USERNAME)
    public String create_username;

    @Expose
    @SerializedName(FIELD.PROC_OPTION)
    @DatabaseField(columnName = FIELD.PROC_OPTION)
    public int proc_option; //参考 DisposeProcess

    @Expose
    @SerializedName(FIELD.MORE_OPTION)
    @DatabaseField(columnName = FIELD.MORE_OPTION)
    public String more_option;

    /**
     * This field is an Integer, but writeToParcel writes it with writeInt, writing 0 when it is
     * null. The 0 default matches that value.
     */
    @Expose
    @SerializedName(FIELD.PROC_TEAM)
    @DatabaseField(columnName = FIELD.PROC_TEAM)
    public Integer proc_team = 0;

    /**
     * Starts as an empty string, so an instance built through the no-arg constructor has a
     * non-null team name until JSON or a column overwrites it. After unparceling it holds whatever
     * was written, which may be null.
     */
    @Expose
    @SerializedName(FIELD.PROC_TEAMNAME)
    @DatabaseField(columnName = FIELD.PROC_TEAMNAME)
    public String proc_teamname = "";

    @Expose
    @SerializedName(FIELD.PROC_USER)
    @DatabaseField(columnName = FIELD.PROC_USER)
    public String proc_user;

    @Expose
    @SerializedName(FIELD.REAL_PROC_USER)
    @DatabaseField(columnName = FIELD.REAL_PROC_USER)
    public String real_proc_user;

    @Expose
    @SerializedName(FIELD.PROC_USERNAME)
    @DatabaseField(columnName = FIELD.PROC_USERNAME)
    public String proc_username;

    @Expose
    @SerializedName(FIELD.REAL_PROC_USERNAME)
    @DatabaseField(columnName = FIELD.REAL_PROC_USERNAME)
    public String real_proc_username;

    @Expose
    @SerializedName(FIELD.LINK_USER)
    @DatabaseField(columnName = FIELD.LINK_USER)
    public String link_user;

    @Expose
    @SerializedName(FIELD.DOC_NAME)
    @DatabaseField(columnName = FIELD.DOC_NAME)
    public String doc_name;

    @Expose
    @SerializedName(FIELD.DOC_URL)
    @DatabaseField(columnName = FIELD.DOC_URL)
    public String doc_url;

    @Expose
    @SerializedName(FIELD.VEHICLE)
    @DatabaseField(columnName = FIELD.VEHICLE)
    public String vehicle;

    @Expose
    @SerializedName(FIELD.VEHICLE_NAME)
    @DatabaseField(columnName = FIELD.VEHICLE_NAME)
    public String vehicle_name;

    @Expose
    @SerializedName(FIELD.RESOURCE)
    @DatabaseField(columnName = FIELD.RESOURCE)
    public String resource;

    @Expose
    @SerializedName(FIELD.RESOURCE_NAME)
    @DatabaseField(columnName = FIELD.RESOURCE_NAME)
    public String resource_name;

    @Expose
    @SerializedName(FIELD.PROC_START_DATE)
    @DatabaseField(columnName = FIELD.PROC_START_DATE)
    public long proc_start_date;

    @Expose
    @SerializedName(FIELD.PROC_END_DATE)
    @DatabaseField(columnName = FIELD.PROC_END_DATE)
    public long proc_end_date;

    @Expose
    @SerializedName(FIELD.REAL_START_DATE)
    @DatabaseField(columnName = FIELD.REAL_START_DATE)
    public long real_start_date;

    @Expose
    @SerializedName(FIELD.REAL_END_DATE)
    @DatabaseField(columnName = FIELD.REAL_END_DATE)
    public long real_end_date;

    @Expose
    @SerializedName(FIELD.START_USER)
    @DatabaseField(columnName = FIELD.START_USER)
    public int start_user;

    @Expose
    @SerializedName(FIELD.START_USERNAME)
    @DatabaseField(columnName = FIELD.START_USERNAME)
    public String start_username;

    @Expose
    @SerializedName(FIELD.END_USER)
    @DatabaseField(columnName = FIELD.END_USER)
    public int end_user;

    @Expose
    @SerializedName(FIELD.END_USERNAME)
    @DatabaseField(columnName = FIELD.END_USERNAME)
    public String end_username;

    @Expose
    @SerializedName(FIELD.WORK_PROCESS)
    @DatabaseField(columnName = FIELD.WORK_PROCESS)
    public int work_process;

    @Expose
    @SerializedName(FIELD.WORK_CONTENT)
    @DatabaseField(columnName = FIELD.WORK_CONTENT)
    public String work_content;

    /**
     * Kept as one string column. Nothing in this class splits it or parses it.
     */
    @Expose
    @SerializedName(FIELD.PHOTOS)
    @DatabaseField(columnName = FIELD.PHOTOS)
    public String photos;

    @Expose
    @SerializedName(FIELD.ACCEPT_CONTENT)
    @DatabaseField(columnName = FIELD.ACCEPT_CONTENT)
    public String accept_content;


    @Expose
    @SerializedName(FIELD.ACCEPT_DATE)
    @DatabaseField(columnName = FIELD.ACCEPT_DATE)
    public long accept_date;

    @Expose
    @SerializedName(FIELD.ACCEPT_USER)
    @DatabaseField(columnName = FIELD.ACCEPT_USER)
    public int accept_user;

    @Expose
    @SerializedName(FIELD.ACCEPT_USERNAME)
    @DatabaseField(columnName = FIELD.ACCEPT_USERNAME)
    public String accept_username;

    @Expose
    @SerializedName(FIELD.STATUS)
    @DatabaseField(columnName = FIELD.STATUS)
    public int status;

    @Expose
    @SerializedName(FIELD.ET_DOC_NAME)
    @DatabaseField(columnName = FIELD.ET_DOC_NAME)
    public String et_doc_name;

    @Expose
    @SerializedName(FIELD.ET_DOC_URL)
    @DatabaseField(columnName = FIELD.ET_DOC_URL)
    public String et_doc_url;

    @Expose
    @SerializedName(FIELD.REPORT_NAME)
    @DatabaseField(columnName = FIELD.REPORT_NAME)
    public String report_name;

    @Expose
    @SerializedName(FIELD.REPORT_URL)
    @DatabaseField(columnName = FIELD.REPORT_URL)
    public String report_url;

    @Expose
    @SerializedName(FIELD.PROC_REPORT_DATE)
    @DatabaseField(columnName = FIELD.PROC_REPORT_DATE)
    public int proc_report_date;

    @Expose
    @SerializedName(FIELD.REAL_REPORT_DATE)
    @DatabaseField(columnName = FIELD.REAL_REPORT_DATE)
    public int real_report_date;

    @Expose
    @SerializedName(FIELD.CUSTOMER_COMMENT)
    @DatabaseField(columnName = FIELD.CUSTOMER_COMMENT)
    public String customer_comment;

    /**
     * Parceled with writeFloat/readFloat, so its position in both parcel methods must match.
     */
    @Expose
    @SerializedName(FIELD.CUSTOMER_RATE)
    @DatabaseField(columnName = FIELD.CUSTOMER_RATE)
    public float customer_rate;

    @Expose
    @SerializedName(FIELD.CUSTOMER_PHONE)
    @DatabaseField(columnName = FIELD.CUSTOMER_PHONE)
    public String customer_phone;

    @Expose
    @SerializedName(FIELD.CUSTOMER_USERNAME)
    @DatabaseField(columnName = FIELD.CUSTOMER_USERNAME)
    public String customer_username;

    /**
     * Unlike proc_team, a null here survives parceling, because the writer uses writeValue and the
     * constructor uses readValue.
     */
    @Expose
    @SerializedName(FIELD.CHECK_IN)
    @DatabaseField(columnName = FIELD.CHECK_IN)
    public Integer check_in;

    /**
     * Numbered separately from UpdateCode (11, 12, 13, 17). A value from one set never equals a
     * constant in the other.
     */
    public static class UpdataCodeType {
        public static final int CREATE = 0;//创建
        public static final int SEND = 1;//转派
        public static final int REPLY = 2;//回复
        public static final int EXE = 3;//执行
    }

    /**
     * 工单状态
     */
    public static class Status {
        /**
         * The codes are not contiguous: FINISHED is 3 and no constant here equals 2. Compare
         * against the named constants, not against numeric ranges.
         */
        public static final int ALL = -1;
        public static final int NOT_STARTED = 0;
        public static final int STARTED = 1;
        public static final int FINISHED = 3;
    }

    /**
     * 工单类型
     */
    public static class TaskType {
        /**
         * ALL (-1) lies outside the stored codes 1 to 8, and getWorkOrderType returns null for it.
         */
        public static final int ALL = -1;
        public static final int DEFECT = 1;
        public static final int EVENT = 2;
        public static final int REPAIR = 3;
        public static final int FOLLOW = 4;
        public static final int ELECTEST = 5;
        public static final int INSPECTION = 6;
        public static final int OperTicket = 7;
        public static final int Maintenance = 8;
    }

    /**
     * 工单超时状态
     */
    public static class OverDue {
        public static final int OVERUDE_NOT_START = 0;//未超时未开始工单
        public static final int OVERDUE_START = 1;//未超时已开始工单
        public static final int OVERDUE_NOT_FINISH = 2;//已超时未结束工单
        public static final int OVERDUE_FINISH = 3;//已超时已完成工单
    }

    /**
     * 超时判定
     */
    public static class OverDueJudge {
        public static final int NOT_OVERUDE = 0;//未超时
        public static final int ALREADY_OVERDUE = 1;//已超时
    }

    /**
     * 工单筛选
     */
    public static class Index {
        /**
         * These values are independent of Status and TaskType even where the numbers coincide. For
         * example, Index.OVERDUE and Status.FINISHED are both 3.
         */
        public static final int ALL = -1;
        public static final int TODAY = 0;
        public static final int FUTURE = 1;
        public static final int HISTORY = 2;
        public static final int OVERDUE = 3;
        public static final int MINE = 4;
        public static final int SCREEN = 5;
    }

    // 更新工单信息时有用
    public static class UpdateCode {

        /**
         * WORK_PROCESS (17) is the update code that WorkOrderRecord.getWorkProcessOrCheckIn keeps.
         */
        public static final int CREATE_WORK_ORDER = 11;
        public static final int START_WORK_ORDER = 12;
        public static final int END_WORK_ORDER = 13;
        public static final int WORK_PROCESS = 17;
    }

    public static class DisposeProcess {
        public static final int PROSPECT = 0;
        public static final int PROSPECT_ADD_DISPOSE = 1;
    }

    /**
     * Rebuilds an instance by reading values in the same order and widths that writeToParcel wrote
     * them. A Parcel stores no field names, so a single mismatch shifts every later field
     * silently.
     */
    protected WorkOrder(Parcel in) {
        id = in.readLong();
        code = in.readString();
        task_type = in.readInt();
        company = in.readLong();
        task_count = in.readInt();
        task_content = in.readString();
        create_date = in.readLong();
        create_user = in.readInt();
        create_username = in.readString();
        proc_option = in.readInt();
        more_option = in.readString();
        // readInt auto-boxes the value, so proc_team is never null after unparceling. A null was
        // already written as 0.
        proc_team = in.readInt();
        proc_teamname = in.readString();
        proc_user = in.readString();
        real_proc_user = in.readString();
        proc_username = in.readString();
        real_proc_username = in.readString();
        link_user = in.readString();
        doc_name = in.readString();
        doc_url = in.readString();
        vehicle = in.readString();
        vehicle_name = in.readString();
        resource = in.readString();
        resource_name = in.readString();
        proc_start_date = in.readLong();
        proc_end_date = in.readLong();
        real_start_date = in.readLong();
        real_end_date = in.readLong();
        start_user = in.readInt();
        start_username = in.readString();
        end_user = in.readInt();
        end_username = in.readString();
        work_process = in.readInt();
        work_content = in.readString();
        photos = in.readString();
        accept_content = in.readString();
        accept_date = in.readLong();
        accept_user = in.readInt();
        accept_username = in.readString();
        status = in.readInt();
        et_doc_name = in.readString();
        et_doc_url = in.readString();
        report_name = in.readString();
        report_url = in.readString();
        proc_report_date = in.readInt();
        real_report_date = in.readInt();
        customer_comment = in.readString();
        customer_rate = in.readFloat();
        customer_phone = in.readString();
        customer_username = in.readString();
        // readValue reads the type tag that writeValue stored, which lets a null check_in come
        // back as null. It needs a class loader to resolve the boxed type.
        check_in = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * ORMLite needs a no-arg constructor to build rows from queries. Gson also uses it when it
     * exists, so the initial values of proc_team (0) and proc_teamname ("") stay in place for keys
     * that are absent from the JSON.
     */
    public WorkOrder() {
    }

    /**
     * These strings serve both as JSON names and as column names through the field annotations.
     * Because JSON below, and the subclasses' JSON classes through it, extend this class, every
     * key here can also be reached under those class names.
     */
    public static class FIELD { // 不能用枚举，因为枚举不能继承
        public static final String ID = "id";

        public static final String CODE = "code";

        public static final String TASK_TYPE = "task_type";

        public static final String COMPANY = "company";

        public static final String TASK_COUNT = "task_count";

        public static final String TASK_CONTENT = "task_content";

        public static final String CREATE_DATE = "create_date";

        public static final String CREATE_USER = "create_user";

        public static final String CREATE_USERNAME = "create_username";

        public static final String PROC_OPTION = "proc_option";

        public static final String MORE_OPTION = "more_option";

        public static final String PROC_TEAM = "proc_team";

        public static final String PROC_TEAMNAME = "proc_teamname";

        public static final String PROC_USERNAME = "proc_username";

        public static final String LINK_USER = "link_user";

        public static final String DOC_NAME = "doc_name";

        public static final String DOC_URL = "doc_url";

        public static final String VEHICLE = "vehicle";

        public static final String VEHICLE_NAME = "vehicle_name";

        public static final String RESOURCE = "resource";

        public static final String RESOURCE_NAME = "resource_name";

        public static final String PROC_START_DATE = "proc_start_date";

        public static final String PROC_END_DATE = "proc_end_date";

        public static final String REAL_START_DATE = "real_start_date";

        public static final String REAL_END_DATE = "real_end_date";

        public static final String START_USER = "start_user";

        public static final String START_USERNAME = "start_username";

        public static final String END_USER = "end_user";

        public static final String END_USERNAME = "end_username";

        public static final String WORK_PROCESS = "work_process";

        public static final String WORK_CONTENT = "work_content";

        public static final String PHOTOS = "photos";

        public static final String ACCEPT_CONTENT = "accept_content";

        public static final String ACCEPT_DATE = "accept_date";

        public static final String ACCEPT_USER = "accept_user";

        public static final String ACCEPT_USERNAME = "accept_username";

        public static final String STATUS = "status";

        public static final String ET_DOC_NAME = "et_doc_name";

        public static final String ET_DOC_URL = "et_doc_url";

        public static final String REPORT_NAME = "report_name";

        public static final String REPORT_URL = "report_url";

        public static final String PROC_REPORT_DATE = "proc_report_date";

        public static final String REAL_REPORT_DATE = "real_report_date";

        public static final String CUSTOMER_COMMENT = "customer_comment";

        public static final String PROC_USER = "proc_user";

        public static final String REAL_PROC_USER = "real_proc_user";

        public static final String REAL_PROC_USERNAME = "real_proc_username";

        public static final String CUSTOMER_RATE = "customer_rate";

        public static final String CUSTOMER_PHONE = "customer_phone";

        public static final String CUSTOMER_USERNAME = "customer_username";

        public static final String CHECK_IN = "check_in";
    }

    /**
     * Returns a label only for TaskType.DEFECT (1) and TaskType.Maintenance (8). Any other code,
     * including TaskType.ALL (-1), returns null, so callers must handle null.
     */
    @Nullable
    public static CharSequence getWorkOrderType(int task_type) {
        if (task_type == TaskType.DEFECT) {
            return "消缺工单";
        } else if (task_type == TaskType.Maintenance) {
            return "任务工单";
        }

        return null;
    }

    public static WorkOrder fromJSON(JsonObject jsonObject) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.fromJson(jsonObject, WorkOrder.class);
    }

    /**
     * An empty subclass that makes every FIELD key available as WorkOrder.JSON.*, which
     * WorkOrderInfo.JSON and the detail classes' JSON classes extend.
     */
    public static class JSON extends WorkOrder.FIELD {

    }

    /**
     * Android finds this public static CREATOR by name when unparceling. createFromParcel
     * delegates to the protected constructor, and newArray allocates an array of the requested
     * size with every slot null.
     */
    public static final Creator<WorkOrder> CREATOR = new Creator<WorkOrder>() {
        @Override
        public WorkOrder createFromParcel(Parcel in) {
            return new WorkOrder(in);
        }

        @Override
        public WorkOrder[] newArray(int size) {
            return new WorkOrder[size];
        }
    };


    /**
     * Returns 0 because writeToParcel writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must mirror WorkOrder(Parcel) field for field. Strings may be null, and a
     * null proc_team is written as 0. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(code);
        parcel.writeInt(task_type);
        parcel.writeLong(company);
        parcel.writeInt(task_count);
        parcel.writeString(task_content);
        parcel.writeLong(create_date);
        parcel.writeInt(create_user);
        parcel.writeString(create_username);
        parcel.writeInt(proc_option);
        parcel.writeString(more_option);
        parcel.writeInt(proc_team == null ? 0 : proc_team);
        parcel.writeString(proc_teamname);
        parcel.writeString(proc_user);
        parcel.writeString(real_proc_user);
        parcel.writeString(proc_username);
        parcel.writeString(real_proc_username);
        parcel.writeString(link_user);
        parcel.writeString(doc_name);
        parcel.writeString(doc_url);
        parcel.writeString(vehicle);
        parcel.writeString(vehicle_name);
        parcel.writeString(resource);
        parcel.writeString(resource_name);
        parcel.writeLong(proc_start_date);
        parcel.writeLong(proc_end_date);
        parcel.writeLong(real_start_date);
        parcel.writeLong(real_end_date);
        parcel.writeInt(start_user);
        parcel.writeString(start_username);
        parcel.writeInt(end_user);
        parcel.writeString(end_username);
        parcel.writeInt(work_process);
        parcel.writeString(work_content);
        parcel.writeString(photos);
        parcel.writeString(accept_content);
        parcel.writeLong(accept_date);
        parcel.writeInt(accept_user);
        parcel.writeString(accept_username);
        parcel.writeInt(status);
        parcel.writeString(et_doc_name);
        parcel.writeString(et_doc_url);
        parcel.writeString(report_name);
        parcel.writeString(report_url);
        parcel.writeInt(proc_report_date);
        parcel.writeInt(real_report_date);
        parcel.writeString(customer_comment);
        parcel.writeFloat(customer_rate);
        parcel.writeString(customer_phone);
        parcel.writeString(customer_username);
        // writeValue writes a type tag before the value, which is what lets the constructor
        // restore a null check_in. It is the last write, matching the constructor's last read.
        parcel.writeValue(check_in);
    }


}
