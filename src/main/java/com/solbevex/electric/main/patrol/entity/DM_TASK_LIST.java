/*
 * Holds one hazard-handling task with its progress records in plist. ID is read-only here, and
 * plist starts as an empty list, so getPlist on an object made with new never returns null. The
 * records are inner objects that need an enclosing task to be created.
 */
package com.solbevex.electric.main.patrol.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A hazard-handling task (table DM_TASK_LIST) with its progress records plist.
 */
public class DM_TASK_LIST implements Serializable {
    private String ID;
    private String code;
    private String type;
    private String content;
    private String source_type;
    private String source_id;
    private String operatorr;
    private String operating_time;
    private String executors;
    private String executors_name;
    private String complete_time_plan;
    private String complete_time_real;
    private String execution_state;
    private String area_id;
    private String office_id;
    private String office_name;
    private String street;

    public String getID() {
        return ID;
    }

    /**
     * Initialised here rather than left null, so callers can add to getPlist() directly without a
     * null check.
     */
    private List<DM_TASK_PROCESS> plist = new ArrayList<>();

    public List<DM_TASK_PROCESS> getPlist() {
        return plist;
    }

    /**
     * A non-static inner class, so a record must be created from a task instance, as task.new
     * DM_TASK_PROCESS(). It also keeps a hidden reference to that task.
     */
    public class DM_TASK_PROCESS implements Serializable {
        private String dm_task_list_id;
        private String recorder;
        private String executer;
        private String execute_desc;
        private String execute_time;
        private String record_type;
        private String completed;
        private String record_time;

        /**
         * Every record field has only a setter, so records are filled field by field and never
         * read back through this class.
         */
        public void setDm_task_list_id(String dm_task_list_id) {
            this.dm_task_list_id = dm_task_list_id;
        }

        public void setRecorder(String recorder) {
            this.recorder = recorder;
        }

        public void setExecuter(String executer) {
            this.executer = executer;
        }

        public void setExecute_desc(String execute_desc) {
            this.execute_desc = execute_desc;
        }

        public void setExecute_time(String execute_time) {
            this.execute_time = execute_time;
        }

        public void setRecord_type(String record_type) {
            this.record_type = record_type;
        }

        /**
         * Kept as text like the other fields, so whatever value marks completion is stored as a
         * string.
         */
        public void setCompleted(String completed) {
            this.completed = completed;
        }

        public void setRecord_time(String record_time) {
            this.record_time = record_time;
        }
    }
}
