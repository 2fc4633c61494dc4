package com.jalnolin.common.data.station;

import com.jalnolin.common.model.ElecTest;

/**
 * Request bodies of the "electest/record" path: the electrical test record to add or update.
 */
public class ElecTestRequest {

    public static class Add {
        public final ElecTest record;

        public Add(ElecTest record) {
            this.record = record;
        }
    }

    public static class Upd {
        public final ElecTest record;

        public Upd(ElecTest record) {
            this.record = record;
        }
    }
}
