package fragment;

/**
 * The group chat of an exam's chat room.
 */
public class ChatRoomFragment extends ChatFragment2 {
}
