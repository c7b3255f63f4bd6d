// Stand-in for the Aliyun player SDK's com.aliyun.clientinforeport.AlivcEventPublicParam: the
// common fields of a player event report; the code only holds and passes it.
package com.aliyun.clientinforeport;

public class AlivcEventPublicParam {
}
