/*
 * Fetches device advertising identifiers through the mdid SDK and hands them to an AppIdsUpdater
 * as JSON. getDeviceIds starts MdidSdkHelper.InitSdk with this object as the listener and returns
 * its status code. The SDK then calls OnSupport, which reports supported true with oaid, vaid and
 * aaid, or supported false alone.
 */
package com.oblevel.sdk;

import android.content.Context;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

import org.json.JSONException;
import org.json.JSONObject;

public class YLMiitHelper implements IIdentifierListener{
    private AppIdsUpdater _listener;

    public interface AppIdsUpdater {
        void OnIdsAvalid(JSONObject ids);
    }

    public YLMiitHelper(AppIdsUpdater listener) {
        _listener = listener;
    }

    public int getDeviceIds(Context cxt) {
        return initSdk(cxt);
    }

    private int initSdk(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        JSONObject ids = new JSONObject();
        // A null supplier and an unsupported one both produce only {"supported": false}. With no
        // listener set, nothing is reported.
        if (_supplier == null || _supplier.isSupported() == false) {
            if (_listener != null) {
                try {
                    ids.put("supported", false);
                    _listener.OnIdsAvalid(ids);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        String oaid = _supplier.getOAID();
        String vaid = _supplier.getVAID();
        String aaid = _supplier.getAAID();

        try {
            ids.put("supported", true);
            ids.put("oaid", oaid);
            ids.put("vaid", vaid);
            ids.put("aaid", aaid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The supplier is shut down after its three ids are read, and before the listener is
        // notified.
        _supplier.shutDown();

        if (_listener != null)
            _listener.OnIdsAvalid(ids);
    }

}
