package com.pelsalio.jtapi.tsapi;

/**
 * Adds nothing to IntCodec; all behavior is inherited.
 */
final class IntCodecUtil extends IntCodec {

}
