/*
 * Inbound message type 91 holding a single service-name string; the provider given to decode is
 * stored by the constructor before the body is read.
 */
package com.pelsalio.jtapi.tsapi;

import java.io.InputStream;
import java.io.PrintStream;

final class ServiceNameMessage extends TsapiMessage {

    static ServiceNameMessage decode(InputStream stream, ProviderImpl prov) {
        ServiceNameMessage msg = new ServiceNameMessage(prov);
        msg.readFrom(stream);
        return msg;
    }

    void readBody(InputStream instream) {
        serviceName = StringCodec.decode(instream);
    }

    ServiceNameMessage(ProviderImpl prov) {
        provider = prov;
    }

    int getMessageId() {
        return MESSAGE_TYPE;
    }

    void dump(PrintStream out) {
    }

    String serviceName;
    static final int MESSAGE_TYPE = 91;
}
