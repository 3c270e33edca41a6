/*
 * Groups the event types posted on the app's bus to ask for fragment changes. All but one are
 * empty markers. ShowSetupPaymentEvent also carries a status string.
 */
package io.ulu.ulu.events;

public class FragmentEvents {


    public static class ShowAddVehicleEvent {
    }

    public static class ShowAgendaSettingsFragmentEvent {
    }

    public static class ShowPrivacyScheduleFragmentEvent {
    }



    public static class ShowPoiFragmentEvent {
    }

    public static class ChangePasswordEvent {
    }



    public static class ShowSetupPaymentEvent {
        private final String status;

        public ShowSetupPaymentEvent(String status) {
            this.status = status;
        }
        /**
         * With no argument, the status is the literal "unknown", so getStatus never returns null
         * from this constructor.
         */
        public ShowSetupPaymentEvent() {
            this.status = "unknown";
        }

        public String getStatus() {
            return status;
        }
    }

    public static class GetDongleEvent {
    }

}
