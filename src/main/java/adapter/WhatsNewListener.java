package adapter;

/**
* Told when the user dismisses the what's-new card.
*/
public interface WhatsNewListener {
  void onWhatsNewDismissed();
}
