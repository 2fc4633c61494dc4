/*
 * One step of an operation ticket: its ticket, sequence, text and execution time.
 */
package com.jalnolin.common.model;

import java.io.Serializable;

public class OperTicketSteps implements Serializable {
    public int oper_ticket;
    public int oper_seq;
    public String oper_step;
    public int exec_time;
}
