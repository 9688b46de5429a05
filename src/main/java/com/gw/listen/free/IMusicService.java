package com.gw.listen.free;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder of the old version's playback service (player.MusicService), written in the Java form
 * the aidl tool generates for an interface without methods. The old screens only hold it and test
 * it for null to know that the service is bound; playing goes through the static PlayManager.
 */
public interface IMusicService extends IInterface {

    /**
     * The service side; asInterface gives the caller's side of a binder.
     */
    abstract class Stub extends Binder implements IMusicService {
        private static final String DESCRIPTOR = "com.gw.listen.free.IMusicService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service object itself for a binder of this process, a proxy for one of another
         * process, and null for null.
         */
        public static IMusicService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IMusicService) {
                return (IMusicService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMusicService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
