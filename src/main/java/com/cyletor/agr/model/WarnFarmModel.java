/*
 * Holds a total count and a list of records; each nested record is Parcelable, so a single record
 * can be passed to another component, while the outer wrapper is not.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// 告警列表
public class WarnFarmModel {
    /**
     * A primitive int, so 0 when unset.
     */
    private int total;
    private List<RecordsBean> records;

    public int getTotal() { return total; }
    public List<RecordsBean> getRecords() { return records; }

    public static class RecordsBean implements Parcelable {
        private int id;
        private String topic;
        private String snNumber;
        private String updateTime;
        private String remarks;
        /**
         * Only a getter exists here, yet the flag is still carried through the Parcel.
         */
        private boolean select;

        public int getId() { return id; }
        public String getTopic() { return topic; }
        public String getSnNumber() { return snNumber; }
        public String getUpdateTime() { return updateTime; }
        public String getRemarks() { return remarks; }
        public boolean isSelect() { return select; }

        public RecordsBean() {
        }

        protected RecordsBean(Parcel in) {
            // Reads fields in the order writeToParcel writes them: int, four strings, then one
            // byte.
            id = in.readInt();
            topic = in.readString();
            snNumber = in.readString();
            updateTime = in.readString();
            remarks = in.readString();
            // A boolean travels as a byte: writeToParcel writes 1 or 0, and any nonzero byte reads
            // back as true.
            select = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(topic);
            dest.writeString(snNumber);
            dest.writeString(updateTime);
            dest.writeString(remarks);
            dest.writeByte((byte) (select ? 1 : 0));
        }

        @Override
        public int describeContents() { return 0; }

        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) { return new RecordsBean(in); }

            @Override
            public RecordsBean[] newArray(int size) { return new RecordsBean[size]; }
        };
    }
}
