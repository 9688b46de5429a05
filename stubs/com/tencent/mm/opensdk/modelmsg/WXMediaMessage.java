// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): WeChat is never installed, so no
// login, share or payment goes through.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public IMediaObject mediaObject;
    public String title;
    public String description;

    /** What a message carries (text, a link, ...). */
    public interface IMediaObject {
    }
}
