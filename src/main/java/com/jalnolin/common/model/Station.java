/*
 * Represents a station that is stored locally through ORMLite, passed between Android components
 * as a Parcelable, and indexed by the pinyin initials of its name. Only fields marked
 * @DatabaseField become table columns; start_time, end_time and the trailing runtime fields live
 * in memory only. The parcel carries a different set from the table: it includes start_time and
 * end_time but omits maintenance_company and status, and none of the runtime fields travel.
 * Identity for equals and hashCode is the id alone.
 */
package com.jalnolin.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalnolin.common.data.realdata.RealData;
import com.github.promeg.pinyinhelper.Pinyin;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

@DatabaseTable(tableName = "station")
public class Station extends BaseIndexPinyinBean implements Parcelable, Task {

    /**
     * Primary key of the station table, and the only field equals and hashCode look at.
     */
    @DatabaseField(id = true)
    public long id;
    @DatabaseField
    public String name;
    @DatabaseField
    public int volt_code;
    @DatabaseField
    public String run_date;
    @DatabaseField
    public double latitude;
    @DatabaseField
    public double logitude;
    @DatabaseField
    public String imgurl;
    @DatabaseField
    public int area;
    @DatabaseField
    public long company;
    @DatabaseField
    public int customer;
    @DatabaseField
    public String addr;
    @DatabaseField
    public int workspace;
    @DatabaseField
    public int transformer_num;
    @DatabaseField
    public double transformer_capacity;
    @DatabaseField
    public int power_dist_panel_num_10kv;
    @DatabaseField
    public int power_dist_panel_num_400v;
    @DatabaseField
    public long safe_run_time;//安全运行时间
    @DatabaseField
    public String contact;
    @DatabaseField
    public String tel;
    @DatabaseField
    public String op_contact;
    @DatabaseField
    public String op_tel;
    @DatabaseField
    public String run_contact;
    @DatabaseField
    public String run_tel;
    @DatabaseField
    public String cp;
    @DatabaseField
    public long electtest_period;//检测周期
    @DatabaseField
    public long lastelecttest_date;//上次检测时间
    @DatabaseField
    public int subtype;

    @DatabaseField
    public long maintenance_company;
    @DatabaseField
    public int status;
    public long start_time;
    public long end_time;


    /**
     * These start at -1 rather than 0; because they are not written to the parcel, a parcelled
     * copy comes back with -1.
     */
    public double longitude_bd = -1;
    public double latitude_bd = -1;

    public int meter_date;

    public long recordId;

    /**
     * Defaults to -1, and nodeIsOffLine compares it against RealData.STATUS.NODE_OFF_LINE. It is
     * not parcelled, so a rebuilt Station is back at -1.
     */
    public int nodeStatus = -1;

    /**
     * The three constants hold comma-separated names of columns declared above, each a different
     * subset.
     */
    public static final String COMMON_FIELDS = "id, name, workspace,company,subtype";

    public static final String EVENT_GROUP_FIELDS = "id, name, company";

    public static final String ELECT_TEST_FIELDS = "id, name,subtype, workspace, area, volt_code, run_contact, run_tel, " +
            "electtest_period, lastelecttest_date";

    public Station() {
    }

    /**
     * Copies field by field instead of sharing the source object. Only the listed fields are
     * copied, so electtest_period, lastelecttest_date, maintenance_company, status and the runtime
     * fields keep their defaults; for example, nodeStatus is -1 in the copy.
     */
    public Station(Station station) {
        this.id = station.id;
        this.name = station.name;
        this.volt_code = station.volt_code;
        this.run_date = station.run_date;
        this.latitude = station.latitude;
        this.logitude = station.logitude;
        this.imgurl = station.imgurl;
        this.area = station.area;
        this.company = station.company;
        this.customer = station.customer;
        this.addr = station.addr;
        this.workspace = station.workspace;
        this.transformer_num = station.transformer_num;
        this.transformer_capacity = station.transformer_capacity;
        this.power_dist_panel_num_10kv = station.power_dist_panel_num_10kv;
        this.power_dist_panel_num_400v = station.power_dist_panel_num_400v;
        this.safe_run_time = station.safe_run_time;
        this.contact = station.contact;
        this.tel = station.tel;
        this.op_contact = station.op_contact;
        this.op_tel = station.op_tel;
        this.run_contact = station.run_contact;
        this.run_tel = station.run_tel;
        this.cp = station.cp;
        this.subtype = station.subtype;
        this.start_time = station.start_time;
        this.end_time = station.end_time;
    }

    /**
     * Reads fields in exactly the order and types that writeToParcel writes them; a mismatch on
     * either side misaligns every later value.
     */
    protected Station(Parcel in) {
        id = in.readLong();
        name = in.readString();
        volt_code = in.readInt();
        run_date = in.readString();
        latitude = in.readDouble();
        logitude = in.readDouble();
        imgurl = in.readString();
        area = in.readInt();
        company = in.readLong();
        customer = in.readInt();
        addr = in.readString();
        workspace = in.readInt();
        transformer_num = in.readInt();
        transformer_capacity = in.readDouble();
        power_dist_panel_num_10kv = in.readInt();
        power_dist_panel_num_400v = in.readInt();
        safe_run_time = in.readLong();
        contact = in.readString();
        tel = in.readString();
        op_contact = in.readString();
        op_tel = in.readString();
        run_contact = in.readString();
        run_tel = in.readString();
        cp = in.readString();
        electtest_period = in.readLong();
        lastelecttest_date = in.readLong();
        subtype = in.readInt();
        start_time = in.readLong();
        end_time = in.readLong();
    }

    public boolean nodeIsOffLine() {
        return nodeStatus == RealData.STATUS.NODE_OFF_LINE;
    }

    public static final Creator<Station> CREATOR = new Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel in) {
            return new Station(in);
        }

        @Override
        public Station[] newArray(int size) {
            return new Station[size];
        }
    };

    /**
     * Cached result of getPinyin; null means it has not been computed yet, and it is neither
     * persisted nor parcelled.
     */
    private String pinyin;

    /**
     * Builds the string once from the first letter of each character's pinyin in name, upper-cases
     * it and caches it; a two-character name, for example, gives two uppercase letters. Later
     * changes to name do not refresh the cache.
     */
    public String getPinyin() {
        if (pinyin == null) {
            StringBuilder pySb = new StringBuilder();
            String target = getTarget();
            for (int i = 0; i < target.length(); i++) {
                pySb.append(Pinyin.toPinyin(target.charAt(i)).substring(0, 1));//取首字母
            }
            pinyin = pySb.toString().toUpperCase();
        }
        return pinyin;
    }

    /**
     * Uses cp upper-cased when it is non-empty, so cp overrides the derived initials; otherwise it
     * falls back to getPinyin.
     */
    @Override
    public String getBaseIndexPinyin() {
        if (cp != null && !cp.isEmpty()) {
            return cp.toUpperCase();
        } else {
            return getPinyin();
        }
    }

    @Override
    public String getTarget() {
        return name;
    }

    /**
     * Two stations are equal when they are the same object or share the same id; all other fields
     * are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)//判断是否同一个
            return true;
        else {
            Station other = (Station) obj;
            //通过判断属性来确定两个对象是否相同
            return this.id == other.id;
        }
    }

    /**
     * Folds the 64-bit id into an int by XORing its high and low halves, which keeps it consistent
     * with equals; for example, id 4294967297 (high half 1, low half 1) hashes to 0.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parcel layout that the Parcel constructor reads back, so when adding a field,
     * keep both lists in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(volt_code);
        dest.writeString(run_date);
        dest.writeDouble(latitude);
        dest.writeDouble(logitude);
        dest.writeString(imgurl);
        dest.writeInt(area);
        dest.writeLong(company);
        dest.writeInt(customer);
        dest.writeString(addr);
        dest.writeInt(workspace);
        dest.writeInt(transformer_num);
        dest.writeDouble(transformer_capacity);
        dest.writeInt(power_dist_panel_num_10kv);
        dest.writeInt(power_dist_panel_num_400v);
        dest.writeLong(safe_run_time);
        dest.writeString(contact);
        dest.writeString(tel);
        dest.writeString(op_contact);
        dest.writeString(op_tel);
        dest.writeString(run_contact);
        dest.writeString(run_tel);
        dest.writeString(cp);
        dest.writeLong(electtest_period);
        dest.writeLong(lastelecttest_date);
        dest.writeInt(subtype);
        dest.writeLong(start_time);
        dest.writeLong(end_time);
    }

    /**
     * True when subtype equals the value of any of four StationType constants: Power,
     * Photovoltaic, Wind or Water.
     */
    public boolean isGeneratePower() {
        return subtype == StationType.Power.getValue()|| subtype == StationType.Photovoltaic.getValue()
                ||subtype == StationType.Wind.getValue()|| subtype == StationType.Water.getValue();
    }
}
