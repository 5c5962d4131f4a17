package altevik.jjcfnx4.yvr7.rovdsl6.clungacr4.brbho4;

import java.io.Serializable;

/**
 * What a web page asked to be told back about (the share it started), kept by the page's host so
 * that it can be bound again after the host returns.
 */
public class CallbackInfo implements Serializable {
    public String callback;
}
