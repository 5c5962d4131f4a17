package app.main.module.ui.notification;

/** Another name of the hidden-string decoder: see codec.StringDecoder. */
public class Decryptor extends codec.StringDecoder {
}
