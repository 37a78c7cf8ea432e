/*
 * Holds two account summaries, a current one and a candidate one, and lets the whole object tree
 * travel through an Android Parcel. Each account carries profile text, three counters and a nested
 * set of six boolean flags. At every level, writeToParcel writes the fields in a fixed order, and
 * the protected Parcel constructor reads them back in exactly that order. Nested objects go
 * through writeParcelable/readParcelable, so each class's CREATOR rebuilds its own part. Adding or
 * moving a field means changing both methods at the same position.
 */
package com.pribevan.xsb.loginregister.response;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiAccountResponse implements Parcelable {

    /**
     * May be null; writeParcelable records a null marker and readParcelable then returns null, so
     * the round trip keeps the null.
     */
    public AccountInfoBean current_account;
    public AccountInfoBean candidate_account;

    /**
     * One account's profile values plus its flag set; flattened as one parcelable, then three
     * strings and three ints.
     */
    public static class AccountInfoBean implements Parcelable {

        public BindingLogoMapBean binding_logo_map;
        public String image_url;
        public int total_score;
        public int comment_size;
        public String nick_name;
        public int favorite_size;
        public String passport_id;

        /**
         * Six boolean flags, each stored as a single byte: 1 for true, 0 for false.
         */
        public static class BindingLogoMapBean implements Parcelable {
            /**
             * ding_ding : false
             * hai_gang : false
             * wei_bo : false
             * wei_xin : false
             * qq : false
             */

            public boolean ding_ding;
            public boolean hai_gang;
            public boolean wei_bo;
            public boolean wei_xin;
            public boolean qq;
            public boolean phone_number;

            public BindingLogoMapBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Byte order here is qq, wei_xin, wei_bo, ding_ding, hai_gang, phone_number, not
                // declaration order; the Parcel constructor must read the same sequence or flags
                // land in the wrong fields.
                dest.writeByte(this.qq ? (byte) 1 : (byte) 0);
                dest.writeByte(this.wei_xin ? (byte) 1 : (byte) 0);
                dest.writeByte(this.wei_bo ? (byte) 1 : (byte) 0);
                dest.writeByte(this.ding_ding ? (byte) 1 : (byte) 0);
                dest.writeByte(this.hai_gang ? (byte) 1 : (byte) 0);
                dest.writeByte(this.phone_number ? (byte) 1 : (byte) 0);
            }

            protected BindingLogoMapBean(Parcel in) {
                // Any nonzero byte reads back as true, so a written 1 gives true and a written 0
                // gives false.
                this.qq = in.readByte() != 0;
                this.wei_xin = in.readByte() != 0;
                this.wei_bo = in.readByte() != 0;
                this.ding_ding = in.readByte() != 0;
                this.hai_gang = in.readByte() != 0;
                this.phone_number = in.readByte() != 0;
            }

            /**
             * Used by readParcelable in AccountInfoBean to rebuild the nested flag object.
             */
            public static final Parcelable.Creator<BindingLogoMapBean> CREATOR = new Parcelable.Creator<BindingLogoMapBean>() {
                @Override
                public BindingLogoMapBean createFromParcel(Parcel source) {
                    return new BindingLogoMapBean(source);
                }

                @Override
                public BindingLogoMapBean[] newArray(int size) {
                    return new BindingLogoMapBean[size];
                }
            };
        }

        public AccountInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is binding_logo_map, image_url, nick_name, the three ints, then passport_id;
            // the constructor below mirrors it field for field.
            dest.writeParcelable(this.binding_logo_map, flags);
            dest.writeString(this.image_url);
            dest.writeString(this.nick_name);
            dest.writeInt(this.total_score);
            dest.writeInt(this.comment_size);
            dest.writeInt(this.favorite_size);
            dest.writeString(this.passport_id);
        }

        protected AccountInfoBean(Parcel in) {
            // The class loader lets the Parcel resolve the nested flag class recorded by
            // writeParcelable.
            this.binding_logo_map = in.readParcelable(BindingLogoMapBean.class.getClassLoader());
            this.image_url = in.readString();
            this.nick_name = in.readString();
            this.total_score = in.readInt();
            this.comment_size = in.readInt();
            this.favorite_size = in.readInt();
            this.passport_id = in.readString();
        }

        public static final Parcelable.Creator<AccountInfoBean> CREATOR = new Parcelable.Creator<AccountInfoBean>() {
            @Override
            public AccountInfoBean createFromParcel(Parcel source) {
                return new AccountInfoBean(source);
            }

            @Override
            public AccountInfoBean[] newArray(int size) {
                return new AccountInfoBean[size];
            }
        };
    }

    public MultiAccountResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // current_account is written before candidate_account, and the constructor reads them in
        // that same order.
        dest.writeParcelable(this.current_account, flags);
        dest.writeParcelable(this.candidate_account, flags);
    }

    protected MultiAccountResponse(Parcel in) {
        this.current_account = in.readParcelable(AccountInfoBean.class.getClassLoader());
        this.candidate_account = in.readParcelable(AccountInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<MultiAccountResponse> CREATOR = new Parcelable.Creator<MultiAccountResponse>() {
        @Override
        public MultiAccountResponse createFromParcel(Parcel source) {
            return new MultiAccountResponse(source);
        }

        @Override
        public MultiAccountResponse[] newArray(int size) {
            return new MultiAccountResponse[size];
        }
    };
}
