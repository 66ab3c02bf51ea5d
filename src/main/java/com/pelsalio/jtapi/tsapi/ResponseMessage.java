/*
 * A DeviceListResponse bound to a provider that differs only in reporting message type 94.
 */
package com.pelsalio.jtapi.tsapi;

final class ResponseMessage extends DeviceListResponse {

  static final int MSG_TYPE = 94;

  ResponseMessage(ProviderImpl prov) {
    super(prov);
  }

  int getMessageType() {
    return MSG_TYPE;
  }
                                              
}
