/*
 * Builds request objects for work-order operations such as creating, editing, starting,
 * progressing and finishing, plus value holders for statistics filters and results. Each
 * constructor copies one chosen subset of fields from a WorkOrder, so an operation's object holds
 * just that subset. Update subclasses name the target order by id and task_type, while Add
 * subclasses carry the creation fields and no id. Subclasses stack fields in layers, for example
 * Proc, then ProcEx, ProcTask and FinishTask, and each "CheckIn" variant adds check_in and
 * sometimes a process text. Task lists are reduced to slim entries by casting each element to the
 * model class the task type implies, so a mismatched element throws ClassCastException.
 */
package com.jalnolin.common.data.workorder;

import com.jalnolin.common.model.Defect;
import com.jalnolin.common.model.InspectionPlanDate;
import com.jalnolin.common.model.InspectionPlanStation;
import com.jalnolin.common.model.Maintenance;
import com.jalnolin.common.model.OperTicketInfo;
import com.jalnolin.common.model.ProDate;
import com.jalnolin.common.model.Station;
import com.jalnolin.common.model.Task;
import com.jalnolin.common.model.Trouble;
import com.jalnolin.common.model.WorkOrder;
import com.jalnolin.common.model.msg.Event;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderRequest {
    /**
     * Reduces an InspectionPlanStation to record_id, status and station; FinishInspection and
     * FinishOperTicket use it for their unfinished-station lists.
     */
    static class InspectionWorkOrder {
        public long record_id;
        public int status;
        public long station;

        public InspectionWorkOrder(InspectionPlanStation data) {
            this.record_id = data.record_id;
            this.status = data.status;
            this.station = data.station;
        }
    }

    /**
     * Query criteria for listing work orders; unset numeric fields stay 0 and create stays null
     * unless the caller fills them.
     */
    public static class Filter {
        public DateRange create;
        public int team;
        public int status;
        public int taskType;
    }

    public static class DateRange {
        public long start;
        public long end;
    }

    /**
     * Comma-joined status codes: 1 is the status Start sends and 3 the status every Finish class
     * sends, so STATUS_NOT_FINISH leaves out 3 and STATUS_ALL includes it.
     */
    public static class StatisticsStatus {
        public final static String STATUS_NOT_FINISH = "0,1";
        public final static String STATUS_ALL = "0,1,3";
    }

    /**
     * Numeric selectors 1 to 4 for the kind of statistic wanted; no class in this file reads them.
     */
    public static class StatisticsMode {
        public final static int MODE_CREATER = 1;
        public final static int MODE_FINISH = 2;
        public final static int MODE_FINISH_RATIO = 3;
        public final static int MODE_OVERDUE_RATIO = 4;
    }

    /**
     * One row of a per-team ranking: the team id, its name and its count.
     */
    public static class StatisticsRankByTeam {
        public long proc_team;
        public String name;
        public int count;
    }

    /**
     * The three label constants pair with the three counters below, in the order not started,
     * started and finished.
     */
    public static class StatisticsByStatus {
        public final static String NOT_START = "未开始";
        public final static String START = "执行中";
        public final static String FINISH = "已完成";

        public int countstart;
        public int countnotstart;
        public int countfinish;
    }

    /**
     * Per-task-type counts; the trailing comments name the task kind each counter holds.
     */
    public static class StatisticsByTask {
        private int countinspection;  // 巡检
        public int countelectest;    // 电测
        public int countpolling;     // 巡视
        public int countdefect;      // 缺陷
        public int countrepair;      // 故障报修        任务报修

        public int countevent;       // 事件
    }

    /**
     * One month's entry in a status ranking: a raw count and a float ratio.
     */
    public static class StatisticsRankByStatus {
        public int month;
        public int count;
        public float ratio;
    }

    /**
     * The constructor is package-private and the class abstract, so only nested subclasses build
     * one; every such request carries the order's id and task_type from the WorkOrder it was
     * given.
     */
    public abstract static class Update {
        Update(WorkOrder workOrder) {
            this.id = workOrder.id;
            this.task_type = workOrder.task_type;
        }
        public long id;
        public int task_type;
    }

    /**
     * Copies the planning fields an edit may change: team, assignee, planned start and end,
     * attached document, more_option and create_date.
     */
    public static class Edit extends Update {
        public Edit(WorkOrder workOrder) {
            super(workOrder);

            proc_team = workOrder.proc_team;
            proc_teamname = workOrder.proc_teamname;
            proc_user = workOrder.proc_user;
            proc_username = workOrder.proc_username;
            proc_start_date = workOrder.proc_start_date;
            proc_end_date = workOrder.proc_end_date;

            doc_name = workOrder.doc_name;
            doc_url = workOrder.doc_url;
            more_option = workOrder.more_option;

            this.create_date = workOrder.create_date;
        }
        public Integer proc_team;
        public String proc_teamname;
        public String proc_user;
        public String proc_username;
        public long proc_start_date;
        public long proc_end_date;

        public String doc_name;
        public String doc_url;
        public String more_option;
        public long create_date;
    }

    /**
     * Sends only id, task_type and check_in, unlike EditOperTicketCheckIn, which extends Edit and
     * so also carries every edit field.
     */
    public static class EditCheckIn extends Update { // 编辑签到
        public EditCheckIn(WorkOrder workOrder, int checkIn) {
            super(workOrder);
            check_in = checkIn;
        }
        public Integer check_in;
    }

    /**
     * Adds proc_option on top of Edit; EditMaintenance and EditTrouble build on it.
     */
    public static class EditTask extends Edit { // 编辑维护、故障
        public EditTask(WorkOrder workOrder) {
            super(workOrder);
            proc_option = workOrder.proc_option;
        }
        public int proc_option;
    }

    /**
     * Adds the customer's comment and float rating to the task edit fields.
     */
    public static class EditMaintenance extends EditTask { // 编辑维护
        public EditMaintenance(WorkOrder workOrder) {
            super(workOrder);
            this.customer_comment = workOrder.customer_comment;
            this.customer_rate = workOrder.customer_rate;
        }
        public String customer_comment;
        public float customer_rate;
    }

    /**
     * Adds task_content to the Edit fields for a follow-up edit.
     */
    public static class EditFollow extends Edit { // 编辑跟进
        public EditFollow(WorkOrder workOrder) {
            super(workOrder);
            task_content = workOrder.task_content;
        }
        public String task_content;
    }

    /**
     * Adds vehicle and resource ids and names to the task edit fields.
     */
    public static class EditTrouble extends EditTask { // 编辑故障
        public EditTrouble(WorkOrder workOrder) {
            super(workOrder);
            this.vehicle = workOrder.vehicle;
            this.vehicle_name = workOrder.vehicle_name;
            this.resource = workOrder.resource;
            this.resource_name = workOrder.resource_name;
            this.more_option = workOrder.more_option;
        }
        public String vehicle;
        public String vehicle_name;
        public String resource;
        public String resource_name;
    }

    /**
     * Extends Edit rather than EditTask, so it declares its own proc_option and also carries
     * task_content.
     */
    public static class EditInspection extends Edit { // 编辑巡检
        public EditInspection(WorkOrder workOrder) {
            super(workOrder);
            this.proc_option = workOrder.proc_option;
            this.task_content = workOrder.task_content;
        }
        public int proc_option;
        public String task_content;
    }

    /**
     * Declares no fields of its own, so it carries exactly the Edit fields under a separate type.
     */
    public static class EditOperTicket extends Edit { // 编辑操票
        public EditOperTicket(WorkOrder workOrder) {
            super(workOrder);
        }
    }

    /**
     * Unlike EditCheckIn, this carries all Edit fields together with the check_in value.
     */
    public static class EditOperTicketCheckIn extends Edit { // 编辑操票的状态
        public EditOperTicketCheckIn(WorkOrder workOrder, int checkIn) {
            super(workOrder);
            this.check_in = checkIn;
        }
        public int check_in;
    }

    /**
     * Records who actually started the order and when, along with the actual processing user.
     */
    public static class Start extends Update {
        public Start(WorkOrder workOrder) {
            super(workOrder);
            this.real_start_date = workOrder.real_start_date;
            this.start_user = workOrder.start_user;
            this.start_username = workOrder.start_username;
            this.real_proc_user = workOrder.real_proc_user;
            this.real_proc_username = workOrder.real_proc_username;
        }
        /**
         * The initializer runs right after super(workOrder) returns, so every Start and
         * StartCheckIn sends status 1 whatever the WorkOrder's own status is.
         */
        public int status = 1;
        public long real_start_date;
        public long start_user;
        public String start_username;
        public String real_proc_user;
        public String real_proc_username;
    }

    /**
     * Sends only id, task_type and check_in, with no status field, so it records a check-in
     * without starting the order.
     */
    public static class NotStartCheckIn extends Update {
        public Integer check_in;

        public NotStartCheckIn(WorkOrder workOrder, Integer checkIn) {
            super(workOrder);
            check_in = checkIn;
        }
    }

    /**
     * Inherits status 1 and the start fields from Start and adds check_in.
     */
    public static class StartCheckIn extends Start { // 开始并签到
        public StartCheckIn(WorkOrder workOrder, Integer checkIn) {
            super(workOrder);
            this.check_in = checkIn;
        }
        public Integer check_in;
    }

    /**
     * Carries acceptance data and the actual processing user and dates, but not the work content,
     * photos or report fields that Proc sends.
     */
    public static class ProInspection extends Update { // 巡检报告
        public ProInspection(WorkOrder workOrder) {
            super(workOrder);
            accept_content = workOrder.accept_content;
            accept_date = workOrder.accept_date;
            accept_user = workOrder.accept_user;
            accept_username = workOrder.accept_username;
            real_proc_user = workOrder.real_proc_user;
            real_proc_username = workOrder.real_proc_username;
            real_start_date = workOrder.real_start_date;
            real_end_date = workOrder.real_end_date;
        }
        public String accept_content;

        public long accept_date;
        public int accept_user;
        public String accept_username;

        public String real_proc_user;
        public String real_proc_username;
        public long real_start_date;
        public long real_end_date;
    }

    /**
     * Progress report payload: work content, photos, acceptance, actual processing times and
     * report fields, all copied from the WorkOrder.
     */
    public static class Proc extends Update {
        public Proc(WorkOrder workOrder) {
            super(workOrder);
            work_content = workOrder.work_content;
            photos = workOrder.photos;
            accept_content = workOrder.accept_content;
            accept_date = workOrder.accept_date;
            accept_user = workOrder.accept_user;
            accept_username = workOrder.accept_username;
            real_proc_user = workOrder.real_proc_user;
            real_proc_username = workOrder.real_proc_username;
            real_start_date = workOrder.real_start_date;
            real_end_date = workOrder.real_end_date;
            proc_report_date = workOrder.proc_report_date;
            real_report_date = workOrder.real_report_date;
            report_url = workOrder.report_url;
            report_name = workOrder.report_name;
        }
        public String work_content;
        public String photos;
        public String accept_content;

        public long accept_date;
        public int accept_user;
        public String accept_username;

        public String real_proc_user;
        public String real_proc_username;
        public long real_start_date;
        public long real_end_date;

        public long proc_report_date;
        public int real_report_date;
        public String report_url;
        public String report_name;
    }

    /**
     * Adds the check_in code and its text, stored as process, to the Proc fields.
     */
    public static class ProcCheckIn extends Proc { // 签到
        public ProcCheckIn(WorkOrder workOrder, Integer checkIn, String checkInTxt) {
            super(workOrder);
            this.check_in = checkIn;
            this.process = checkInTxt;
        }
        public Integer check_in;
        public String process;
    }

    /**
     * Adds work_process to the Proc fields; ProcTask, ProcObjTask and ProcEvent build on it.
     */
    public static class ProcEx extends Proc {
        public ProcEx(WorkOrder workOrder) {
            super(workOrder);
            work_process = workOrder.work_process;
        }
        public int work_process; // 所经流程
    }

    /**
     * ProcEx fields plus check_in and the check-in text stored as process.
     */
    public static class ProcExCheckIn extends ProcEx { // 签到
        public ProcExCheckIn(WorkOrder workOrder, int checkIn, String checkInTxt) {
            super(workOrder);
            this.check_in = checkIn;
            this.process = checkInTxt;
        }
        public Integer check_in;
        public String process;
    }

    /**
     * Extends Proc rather than ProcEx, so it sends the electrical-test document fields without
     * work_process.
     */
    public static class ProcElec extends Proc { // 电测
        public ProcElec(WorkOrder workOrder) {
            super(workOrder);
            et_doc_name = workOrder.et_doc_name;
            et_doc_url = workOrder.et_doc_url;
        }
        public String et_doc_name;
        public String et_doc_url;
    }

    /**
     * Adds check_in and process to the ProcElec fields.
     */
    public static class ProcElecCheckIn extends ProcElec { // 电测签到
        public ProcElecCheckIn(WorkOrder workOrder, Integer checkIn, String checkInTxt) {
            super(workOrder);
            this.check_in = checkIn;
            this.process = checkInTxt;
        }
        public Integer check_in;
        public String process;
    }

    /**
     * Sends full copies of the unfinished stations rather than the three-field InspectionWorkOrder
     * form that FinishInspection uses.
     */
    public static class ProcInspectionEx extends ProInspection { // 巡检
        public ProcInspectionEx(WorkOrder workOrder, List<? extends Task> station) {
            super(workOrder);
            // The tasks_unfinished initializer has already run at this point, since field
            // initializers run after super(); each element must be an InspectionPlanStation or the
            // cast throws ClassCastException, and an empty list sends an empty array.
            for (Task task : station) {
                // Adds a new InspectionPlanStation built by its copy constructor, not the caller's
                // own element.
                tasks_unfinished.add(new InspectionPlanStation((InspectionPlanStation) task));
            }
        }
        public List<InspectionPlanStation> tasks_unfinished = new ArrayList<>();
    }

    /**
     * Adds check_in and process to ProcInspectionEx, keeping its full station copies.
     */
    public static class ProcInspectionExCheckIn extends ProcInspectionEx { // 巡检 签到
        public ProcInspectionExCheckIn(WorkOrder workOrder, List<? extends Task> station, Integer checkIn, String checkInTxt) {
            super(workOrder, station);
            this.check_in = checkIn;
            this.process = checkInTxt;
        }
        public Integer check_in;
        public String process;
    }

    /**
     * Adds check_in and process to the ProInspection fields, with no station list.
     */
    public static class ProInspectionCheckIn extends ProInspection { // 巡检 签到
        public ProInspectionCheckIn(WorkOrder workOrder, int checkIn, String checkInTxt) {
            super(workOrder);
            this.check_in = checkIn;
            this.process = checkInTxt;
        }
        public Integer check_in;
        public String process;
    }

    /**
     * Reduces a task object to its id alone; the overload is picked by the argument's compile-time
     * type, so callers must cast first, as AddTask and ProcTask do.
     */
    public static class CommonTask implements Task {
        public CommonTask(Defect defect) {
            this.id = defect.id;
        }
        public CommonTask(Trouble trouble) {
            this.id = trouble.id;
        }
        public CommonTask(Station station) {
            this.id = station.id;
        }
        public CommonTask(OperTicketInfo operTicketInfo) {
            this.id = operTicketInfo.id;
        }
        /**
         * Maintenance.Plan exposes its id through getId() rather than a field.
         */
        public CommonTask(Maintenance.Plan operTicketInfo) {
            this.id = operTicketInfo.getId();
        }
        /**
         * The int overload widens the value into the long id.
         */
        public CommonTask(int plan) {
            this.id = plan;
        }

        public long id;
    }

    /**
     * Task entry carrying both id and task_type; ProcObjTask adds these objects to its list as
     * they are, without building new ones.
     */
    public static class CommonObjTask implements Task {
        /**
         * Leaves id and task_type at 0 until a caller sets them.
         */
        public CommonObjTask() {

        }
        public CommonObjTask(long id, int task_type) {
            this.id = id;
            this.task_type = task_type;
        }
        public long id;
        public int task_type;
    }

    /**
     * Full event entry for AddEvent: the key fields from EventKeyTask plus class, level, text and
     * substation.
     */
    public static class EventTask extends EventKeyTask {
        public EventTask(Event event) {
            super(event);
            this.event_class = event.event_class;
            this.event_level = event.event_level;
            // The source field is event_text, but the value is stored as event_txt.
            this.event_txt = event.event_text;
            this.substation = event.substation;
        }
        public Integer event_class;
        public Integer event_level;
        public String event_txt;
        public Integer substation;
    }

    /**
     * Key fields of an Event, without its class, level or text; ProcEvent lists unfinished events
     * in this form.
     */
    public static class EventKeyTask implements Task {
        public EventKeyTask(Event event) {
            this.objtype = event.objtype;
            this.objid = event.objid;
            this.ymd = event.ymd;
            this.hms = event.hms;
            this.ms = event.ms;
            this.event_type = event.event_type;
            this.workspace = event.workspace;
        }
        public Integer objtype;
        public Integer objid;
        public Integer ymd;
        public Integer hms;
        public Integer ms;
        public Integer event_type;
        public Integer workspace;
    }

    /**
     * Abstract base for creation requests with a task list; the taskType argument only chooses how
     * elements are converted, since task_type itself comes from the WorkOrder in Add.
     */
    public abstract static class AddTask extends Add {
        // taskType: 1 缺陷, 3 故障, 4 跟进, 5 电测, 7 操票, 8 维护
        public AddTask(WorkOrder workOrder, int taskType, List<? extends Task> tasks) {
            // After super() returns, the tasks initializer runs before the branches below, so the
            // list exists when they add to it.
            super(workOrder);
            // The codes subclasses pass must equal a WorkOrder.TaskType constant for a branch to
            // run; a code that matches none leaves tasks empty without error, and an element of
            // the wrong class throws ClassCastException.
            if (taskType == WorkOrder.TaskType.DEFECT) {
                for (Task task : tasks) {
                    this.tasks.add(new CommonTask((Defect) task));
                }
            } else if (taskType == WorkOrder.TaskType.REPAIR) {
                for (Task task : tasks) {
                    this.tasks.add(new CommonTask((Trouble) task));
                }
            } else if (taskType == WorkOrder.TaskType.FOLLOW || taskType == WorkOrder.TaskType.ELECTEST) {
                for (Task task : tasks) {
                    this.tasks.add(new CommonTask((Station) task));
                }
            } else if (taskType == WorkOrder.TaskType.OperTicket) {
                for (Task task : tasks) {
                    this.tasks.add(new CommonTask((OperTicketInfo) task));
                }
            } else if (taskType == WorkOrder.TaskType.Maintenance) {
                for (Task task : tasks) {
                    this.tasks.add(new CommonTask((Maintenance.Plan) task));
                }
            }
        }
        public List<CommonTask> tasks = new ArrayList<>();
    }

    /**
     * Passes code 8 and adds proc_option plus the vehicle id and name.
     */
    public static class AddMaintenance extends AddTask {
        public AddMaintenance(WorkOrder workOrder, List<? extends Task> tasks) {
            super(workOrder, 8, tasks);
            this.proc_option = workOrder.proc_option;
            this.vehicle = workOrder.vehicle;
            this.vehicle_name = workOrder.vehicle_name;
        }
        public int proc_option;

        public String vehicle;  //维护的车辆
        public String vehicle_name;
    }

    /**
     * Extends AddDefect through its package-private three-argument constructor, so it keeps
     * AddDefect's proc_option copy while passing 3 instead of 1.
     */
    public static class AddTrouble extends AddDefect {
        public AddTrouble(WorkOrder workOrder, List<? extends Task> tasks) {
            super(workOrder, 3, tasks);
            this.vehicle = workOrder.vehicle;
            this.vehicle_name = workOrder.vehicle_name;
            this.resource = workOrder.resource;
            this.resource_name = workOrder.resource_name;
        }
        public String vehicle;  //故障的车辆
        public String vehicle_name;

        public String resource;  //资源
        public String resource_name;

    }

    public static class AddDefect extends AddTask {
        /**
         * Package-private so that subclasses such as AddTrouble can pick the task code while still
         * copying proc_option.
         */
        AddDefect(WorkOrder workOrder, int taskType, List<? extends Task> tasks) {
            super(workOrder, taskType, tasks);
            this.proc_option = workOrder.proc_option;
        }
        public AddDefect(WorkOrder workOrder, List<? extends Task> tasks) {
            // The public form always passes 1.
            this(workOrder, 1, tasks);
        }
        public int proc_option;
    }

    /**
     * Passes code 4 and adds proc_option.
     */
    public static class AddFollow extends AddTask {
        public AddFollow(WorkOrder workOrder, List<? extends Task> tasks) {
            super(workOrder, 4, tasks);
            this.proc_option = workOrder.proc_option;
        }
        public int proc_option;
    }

    /**
     * Passes code 5; it adds no fields beyond Add and the task list.
     */
    public static class AddElecTest extends AddTask {
        public AddElecTest(WorkOrder workOrder, List<? extends Task> tasks) {
            super(workOrder, 5, tasks);
        }
    }

    /**
     * Passes code 7; it adds no fields beyond Add and the task list.
     */
    public static class AddOperTicket extends AddTask {
        public AddOperTicket(WorkOrder workOrder, List<? extends Task> tasks) {
            super(workOrder, 7, tasks);
        }
    }

    /**
     * Inspection creation sends plan and processing date lists instead of a task list, plus a
     * single plan number in tasks.
     */
    public static class AddInspection extends Add {
        public AddInspection(WorkOrder workOrder, List<InspectionPlanDate> planDatas, List<ProDate> procDatas) {
            super(workOrder);
            this.proc_option = workOrder.proc_option;
            int plan = 0;
            // Both lists are stored by reference, so later changes to the caller's lists show in
            // this object.
            this.proc_date_list = procDatas;
            this.plan_date_list = planDatas;

            // Picks the plan of the first item whose plan is not 0; for plans 0, 5, 9 it sets 0,
            // then 5, then breaks, giving tasks = 5. An empty list or one with only zero plans
            // leaves tasks at 0.
            for (InspectionPlanDate item : planDatas) {
                if (plan != 0)
                    break;
                plan = item.plan;
                tasks = plan;
            }
        }
        public int proc_option;
        public List<ProDate> proc_date_list;
        public List<InspectionPlanDate> plan_date_list;
        public int tasks;
    }

    /**
     * Each element must be an Event; it is wrapped in a full EventTask, and an empty list sends an
     * empty array.
     */
    public static class AddEvent extends Add {
        public AddEvent(WorkOrder workOrder, List<? extends Task> tasks) {
            super(workOrder);
            this.proc_option = workOrder.proc_option;
            this.tasks = new ArrayList<>();
            for (Task task : tasks) {
                this.tasks.add(new EventTask((Event) task));
            }
        }
        public int proc_option;
        public List<EventTask> tasks;
    }

    /**
     * Base of every creation request: it copies code, company, creator, planned team, user and
     * dates, task type and content, document fields, more_option, check_in and customer contact.
     * It has no id because the order does not exist yet.
     */
    public static class Add {
        public Add(WorkOrder workOrder) {
            this.code = workOrder.code;
            this.company = workOrder.company;
            this.create_date = workOrder.create_date;
            this.create_user = workOrder.create_user;
            this.create_username = workOrder.create_username;
            this.proc_team = workOrder.proc_team;
            this.proc_teamname = workOrder.proc_teamname;
            this.proc_user = workOrder.proc_user;
            this.proc_username = workOrder.proc_username;
            this.proc_start_date = workOrder.proc_start_date;
            this.proc_end_date = workOrder.proc_end_date;
            this.task_type = workOrder.task_type;
            this.task_content = workOrder.task_content;

            this.doc_name = workOrder.doc_name;
            this.doc_url = workOrder.doc_url;
            this.more_option = workOrder.more_option;
            this.check_in = workOrder.check_in;
            this.customer_username = workOrder.customer_username;
            this.customer_phone = workOrder.customer_phone;
        }

        public String code;
        public long company;
        public long create_date;
        public int create_user;
        public String create_username;
        public int proc_team;

        public String proc_teamname;
        public String proc_user;
        public String proc_username;
        public long proc_start_date;
        public long proc_end_date;

        public int task_type;
        public String task_content;

        public String doc_name;
        public String doc_url;
        public String more_option;
        public Integer check_in;

        public String customer_username;
        public String customer_phone;
    }

    /**
     * Extends Finish, so it sends status, end_user and end_username together with check_in.
     */
    public static class FinishCheckIn extends Finish { // 完成并签到
        /**
         * The int checkIn is boxed into the Integer check_in field.
         */
        public FinishCheckIn(WorkOrder workOrder, int checkIn) {
            super(workOrder);
            this.check_in = checkIn;
        }

        public Integer check_in;
    }

    /**
     * Sends the full Proc payload with status fixed at 3 and the finishing user's id and name.
     */
    public static class Finish extends Proc {  // 完成
        public Finish(WorkOrder workOrder) {
            super(workOrder);
            end_user = workOrder.end_user;
            end_username = workOrder.end_username;
        }

        public int status = 3;
        public long end_user;
        public String end_username;
    }

    /**
     * Extends ProcElec rather than Finish, so it repeats status 3 and the end fields while keeping
     * the electrical-test document fields.
     */
    public static class FinishElec extends ProcElec { // 电测完成
        public FinishElec(WorkOrder workOrder) {
            super(workOrder);
            end_user = workOrder.end_user;
            end_username = workOrder.end_username;
        }
        public int status = 3;
        public long end_user;
        public String end_username;
    }

    /**
     * Adds check_in to the FinishElec fields.
     */
    public static class FinishElecCheckIn extends FinishElec { // 电测完成签到
        public FinishElecCheckIn(WorkOrder workOrder, int checkIn) {
            super(workOrder);
            this.check_in = checkIn;
        }

        public Integer check_in;
    }

    /**
     * Only the DEFECT and REPAIR codes convert elements; any other taskType leaves
     * tasks_unfinished empty, and an element of the wrong class throws ClassCastException.
     */
    public static class ProcTask extends ProcEx { // 缺陷、故障 未完成的任务
        public ProcTask(WorkOrder workOrder, int taskType, List<? extends Task> tasksUnfinished) {
            super(workOrder);
            if (taskType == WorkOrder.TaskType.DEFECT) {
                for (Task task : tasksUnfinished) {
                    this.tasks_unfinished.add(new CommonTask((Defect) task));
                }
            } else if (taskType == WorkOrder.TaskType.REPAIR) {
                for (Task task : tasksUnfinished) {
                    this.tasks_unfinished.add(new CommonTask((Trouble) task));
                }
            }
        }

        public List<CommonTask> tasks_unfinished = new ArrayList<>();
    }

    /**
     * Adds check_in and process to ProcTask, keeping its unfinished-task list.
     */
    public static class ProcTaskCheckIn extends ProcTask { // 签到
        public ProcTaskCheckIn(WorkOrder workOrder, int taskType, List<? extends Task> tasksUnfinished, Integer checkIn, String checkInTxt) {
            super(workOrder, taskType, tasksUnfinished);
            this.check_in = checkIn;
            this.process = checkInTxt;
        }
        public Integer check_in;
        public String process;
    }

    /**
     * Each element must be a CommonObjTask and is added as it is; the objType argument does not
     * affect the result.
     */
    public static class ProcObjTask extends ProcEx {
        public ProcObjTask(WorkOrder workOrder, int objType, List<? extends Task> tasksUnfinished) {
            super(workOrder);
            for (Task task : tasksUnfinished) {
                this.tasks_unfinished.add((CommonObjTask) task);
            }
        }
        public List<CommonObjTask> tasks_unfinished = new ArrayList<>();
    }

    /**
     * Adds check_in and process to ProcObjTask.
     */
    public static class ProcObjTaskCheckIn extends ProcObjTask { // 签到
        public ProcObjTaskCheckIn(WorkOrder workOrder, int objType, List<? extends Task> tasksUnfinished, Integer checkIn, String checkInTxt) {
            super(workOrder, objType, tasksUnfinished);
            this.check_in = checkIn;
            this.process = checkInTxt;
        }
        public Integer check_in;
        public String process;

    }


    /**
     * Lists unfinished events by key fields only, converting each Event into an EventKeyTask.
     */
    public static class ProcEvent extends ProcEx { // 事件
        public ProcEvent(WorkOrder workOrder, List<? extends Task> tasksUnfinished) {
            super(workOrder);
            for (Task task : tasksUnfinished) {
                this.tasks_unfinished.add(new EventKeyTask((Event) task));
            }
        }

        public List<EventKeyTask> tasks_unfinished = new ArrayList<>();
    }

    /**
     * Adds check_in and process to ProcEvent.
     */
    public static class ProcEventCheckIn extends ProcEvent{ // 事件签到
        public ProcEventCheckIn(WorkOrder workOrder, List<? extends Task> tasksUnfinished, Integer checkIn, String checkInTxt) {
            super(workOrder, tasksUnfinished);
            this.check_in = checkIn;
            this.process = checkInTxt;
        }
        public Integer check_in;
        public String process;
    }

    /**
     * ProcTask with status 3 and the finishing user, so unfinished defect or repair ids travel
     * with the finish.
     */
    public static class FinishTask extends ProcTask {
        public FinishTask(WorkOrder workOrder, int taskType, List<? extends Task> tasksUnfinished) {
            super(workOrder, taskType, tasksUnfinished);
            end_user = workOrder.end_user;
            end_username = workOrder.end_username;
        }
        public int status = 3;
        public long end_user;
        public String end_username;
    }

    /**
     * Adds check_in to FinishTask.
     */
    public static class FinishTaskCheckIn extends FinishTask {
        public FinishTaskCheckIn(WorkOrder workOrder, int taskType, List<? extends Task> tasksUnfinished, int checkIn) {
            super(workOrder, taskType, tasksUnfinished);
            this.check_in = checkIn;
        }

        public Integer check_in;
    }

    /**
     * ProcObjTask with status 3 and the finishing user's id and name.
     */
    public static class FinishObjTask extends ProcObjTask {
        public FinishObjTask(WorkOrder workOrder, int objType, List<? extends Task> tasksUnfinished) {
            super(workOrder, objType, tasksUnfinished);
            end_user = workOrder.end_user;
            end_username = workOrder.end_username;
        }

        public int status = 3;
        public long end_user;
        public String end_username;
    }

    /**
     * Adds check_in to FinishObjTask.
     */
    public static class FinishObjTaskCheckIn extends FinishObjTask {
        public FinishObjTaskCheckIn(WorkOrder workOrder, int objType, List<? extends Task> tasksUnfinished, int checkIn) {
            super(workOrder, objType, tasksUnfinished);
            this.check_in = checkIn;
        }

        public Integer check_in;
    }

    /**
     * ProcEvent with status 3 and the finishing user, keeping the unfinished event keys.
     */
    public static class FinishEvent extends ProcEvent { // 事件完成
        public FinishEvent(WorkOrder workOrder, List<? extends Task> tasksUnfinished) {
            super(workOrder, tasksUnfinished);
            end_user = workOrder.end_user;
            end_username = workOrder.end_username;
        }

        public int status = 3;
        public long end_user;
        public String end_username;
    }

    /**
     * Adds check_in to FinishEvent.
     */
    public static class FinishEventCheckIn extends FinishEvent{ // 事件完成签到
        public FinishEventCheckIn(WorkOrder workOrder, List<? extends Task> tasksUnfinished, int checkIn) {
            super(workOrder, tasksUnfinished);
            this.check_in = checkIn;
        }
        public Integer check_in;
    }

    /**
     * Finishes an inspection, reducing each unfinished station to InspectionWorkOrder's three
     * fields; here end_user is an int, while Finish declares it as a long.
     */
    public static class FinishInspection extends ProInspection { // 巡检完成
        public FinishInspection(WorkOrder workOrder, List<? extends Task> tasksUnfinished) {
            super(workOrder);
            end_user = workOrder.end_user;
            end_username = workOrder.end_username;
            this.tasks_unfinished = new ArrayList<>();
            for (Task task : tasksUnfinished) {
                this.tasks_unfinished.add(new InspectionWorkOrder((InspectionPlanStation) task));
            }
        }
        public List<InspectionWorkOrder> tasks_unfinished;
        public int status = 3;
        public int end_user;
        public String end_username;
    }

    /**
     * Adds check_in to FinishInspection.
     */
    public static class FinishInspectionCheckIn extends FinishInspection { // 巡检完成签到
        public FinishInspectionCheckIn(WorkOrder workOrder, List<? extends Task> tasksUnfinished, int checkIn) {
            super(workOrder, tasksUnfinished);
            this.check_in = checkIn;
        }
        public Integer check_in;
    }

    /**
     * Although it finishes an operation ticket, each unfinished element is cast to
     * InspectionPlanStation, so callers must pass that type or the cast throws ClassCastException.
     */
    public static class FinishOperTicket extends Proc { // 操票完成
        public FinishOperTicket(WorkOrder workOrder, List<? extends Task> tasksUnfinished) {
            super(workOrder);
            end_user = workOrder.end_user;
            end_username = workOrder.end_username;
            this.tasks_unfinished = new ArrayList<>();
            for (Task task : tasksUnfinished) {
                this.tasks_unfinished.add(new InspectionWorkOrder((InspectionPlanStation) task));
            }
        }
        public List<InspectionWorkOrder> tasks_unfinished;
        public int status = 3;
        public int end_user;
        public String end_username;
    }
}
